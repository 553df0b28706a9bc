/*
 * Gson type token for ArrayList<AreaB.BK>, so that fromJson can build a typed list of areas.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

class AreaListTypeToken extends TypeToken<ArrayList<AreaB.BK>> {
	
	final AreaResponseHandler outer;
	AreaListTypeToken(AreaResponseHandler outer) {
		this.outer = outer;
	}
	
}
