/*
 * Gives Gson the generic type ArrayList<AreaB.BK> so the area payload parses as a typed list. The
 * parent handler is stored but not read here.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

class AreaTypeToken extends TypeToken<ArrayList<AreaB.BK>> {
	final AreaLoadHandler parent;

	AreaTypeToken(AreaLoadHandler parent) {
		this.parent = parent;
	}
}
