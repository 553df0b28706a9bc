/*
 * Gives Gson the generic type ArrayList<VersionB.Bk>, so the version check's decoded data parses
 * into a typed list.
 */
package com.talraro.dayoubang.app.main;

import com.talraro.dayoubang.been.VersionB;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class VersionListTypeToken extends TypeToken<ArrayList<VersionB.Bk>> {
	final VersionCheckResponseHandler outer;

	VersionListTypeToken(VersionCheckResponseHandler versionCheckResponseHandler) {
		outer = versionCheckResponseHandler;
	}
}
