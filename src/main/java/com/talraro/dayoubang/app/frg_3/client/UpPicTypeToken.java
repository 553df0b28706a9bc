/*
 * Gives Gson the generic type ArrayList<MyInformationB.UpPicBackB> so the upload reply parses as a
 * typed list. The parent callback is kept but not read here.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MyInformationB;

import java.util.ArrayList;

class UpPicTypeToken extends TypeToken<ArrayList<MyInformationB.UpPicBackB>> {
	final UpPicCallback parent;

	UpPicTypeToken(UpPicCallback parent) {
		this.parent = parent;
	}
}
