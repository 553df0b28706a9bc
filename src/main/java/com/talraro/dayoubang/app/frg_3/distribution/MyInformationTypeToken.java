/*
 * Gives Gson the type ArrayList of DisMyInformationB through this subclass's generic superclass,
 * for MyInformationHandler's parse.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.distribution.DisMyInformationB;

import java.util.ArrayList;

class MyInformationTypeToken
extends TypeToken<ArrayList<DisMyInformationB>> {
	MyInformationTypeToken(MyInformationHandler handlerA) {
		super();
		handler = handlerA;
	}
	final MyInformationHandler handler;
}
