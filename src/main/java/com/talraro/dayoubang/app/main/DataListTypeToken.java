/*
 * Gives Gson the generic type ArrayList<MainListHeaderB.ItemLsitB> for DataLoadHandler's data
 * string; the handler reference is only stored.
 */
package com.talraro.dayoubang.app.main;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MainListHeaderB;

import java.util.ArrayList;

class DataListTypeToken extends
		TypeToken<ArrayList<MainListHeaderB.ItemLsitB>> {
	final DataLoadHandler outerHandler;

	DataListTypeToken(DataLoadHandler h) {
		this.outerHandler = h;
	}
}
