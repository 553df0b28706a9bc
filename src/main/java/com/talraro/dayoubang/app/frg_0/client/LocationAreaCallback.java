package com.talraro.dayoubang.app.frg_0.client;

import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.LocationCallback;
import com.talraro.dayoubang.tools.LocationHandler;

/**
 * Keeps the located area for the way back and shows its address.
 */
class LocationAreaCallback implements LocationCallback {

	final LocationA owner;

	LocationAreaCallback(LocationA owner) {
		this.owner = owner;
	}

	@Override
	public void onLocated(LocationHandler.LocationB location) {
		DybApplication.dismissLoading();
		owner.name = location;
		owner.locatApi = true;
		owner.BaiduTv.setText(location.getAddress());
	}

	@Override
	public void onLocateFailed(String reason) {
		DybApplication.dismissLoading();
		DybApplication.showToast(owner, reason);
	}
}
