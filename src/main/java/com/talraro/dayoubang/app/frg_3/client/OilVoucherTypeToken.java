/*
 * Gives Gson the generic type ArrayList<OilVolumeB.Bk> so the voucher payload parses as a typed
 * list. The parent handler is stored but not read here.
 */
package com.talraro.dayoubang.app.frg_3.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.OilVolumeB;

import java.util.ArrayList;

class OilVoucherTypeToken extends TypeToken<ArrayList<OilVolumeB.Bk>> {
	final OilVolumeRefreshHandler parent;

	OilVoucherTypeToken(OilVolumeRefreshHandler parent) {
		this.parent = parent;
	}
}
