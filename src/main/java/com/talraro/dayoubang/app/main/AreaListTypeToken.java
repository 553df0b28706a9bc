package com.talraro.dayoubang.app.main;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

/**
 * Gives Gson the full generic list type of AreaB.BK elements.
 */
class AreaListTypeToken extends TypeToken<ArrayList<AreaB.BK>> {
	final AreaLoadHandler outerHandler;

	AreaListTypeToken(AreaLoadHandler h) {
		this.outerHandler = h;
	}
}
