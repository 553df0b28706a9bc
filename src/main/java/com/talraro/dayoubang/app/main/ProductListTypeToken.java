/*
 * Gives Gson the generic type ArrayList<MainFB.DataBackB> for ProductListHandler's data string;
 * the handler reference is only stored.
 */
package com.talraro.dayoubang.app.main;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MainFB;

import java.util.ArrayList;

class ProductListTypeToken extends
		TypeToken<ArrayList<MainFB.DataBackB>> {
	final ProductListHandler outerHandler;

	ProductListTypeToken(ProductListHandler h) {
		this.outerHandler = h;
	}
}
