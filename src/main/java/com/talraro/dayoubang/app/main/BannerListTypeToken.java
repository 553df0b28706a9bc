/*
 * Subclassing TypeToken captures ArrayList<StockB.bkB> as a runtime type so Gson can parse the
 * banner list; the stored handler is not read here.
 */
package com.talraro.dayoubang.app.main;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.StockB;

import java.util.ArrayList;

/** 广告列表映射 */
class BannerListTypeToken extends TypeToken<ArrayList<StockB.bkB>> {
	final BannerResponseHandler handler;

	BannerListTypeToken(BannerResponseHandler handler) {
		super();
		this.handler = handler;
	}
}
