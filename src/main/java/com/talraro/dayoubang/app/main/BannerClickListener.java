/*
 * Opens the StockWebA page for one banner when its image is tapped, passing the banner's URL as
 * the "url" extra and starting it from the handler's MainA activity.
 */
package com.talraro.dayoubang.app.main;

import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.app.main.client.StockWebA;
import com.talraro.dayoubang.been.client.StockB;

/** 点击广告后事件 */
class BannerClickListener implements View.OnClickListener {
	final StockB.bkB banner;
	final BannerResponseHandler handler;

	BannerClickListener(BannerResponseHandler handler, StockB.bkB banner) {
		this.handler = handler;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(handler.mainActivity, StockWebA.class);
		intent.putExtra("url", banner.getUrl());
		handler.mainActivity.startActivity(intent);
	}
}
