/*
 * Gives Gson the generic type ArrayList<LoginB.Bk>, so the decoded login data parses into a typed
 * list.
 */
package com.talraro.dayoubang.app.main;

import com.talraro.dayoubang.been.client.LoginB;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class LoginListTypeToken extends TypeToken<ArrayList<LoginB.Bk>> {
	final LoginResponseHandler outer;

	LoginListTypeToken(LoginResponseHandler outer) {
		this.outer = outer;
	}
}
