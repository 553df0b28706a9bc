/*
 * Gives Gson the generic type ArrayList<MyInformationB> so the account info payload parses as a
 * typed list. The parent handler is kept but not read here.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.MyInformationB;

import java.util.ArrayList;

/**
 * 账户信息
 */
class InfoTypeToken extends TypeToken<ArrayList<MyInformationB>> {
	final InfoResponseHandler parent;

	InfoTypeToken(InfoResponseHandler parent) {
		this.parent = parent;
	}
}
