/*
 * Listener for MyInformationB results on LoginA. A non-null result sends the user home. A null
 * result and onError both leave the login screen as it is.
 */
package com.talraro.dayoubang.app.main;

import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.app.frg_3.client.InfoLoadListener;

class LoginInfoCallback implements InfoLoadListener {
	final LoginA activity;

	LoginInfoCallback(LoginA loginA) {
		activity = loginA;
	}

	@Override
	public void onInfoLoaded(MyInformationB info) {
		if (info != null) {
			activity.goHome();
		}
	}

	@Override
	public void onError(String errMsg) {
	}
}
