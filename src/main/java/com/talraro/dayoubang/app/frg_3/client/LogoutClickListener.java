/*
 * Confirms logout from the account fragment. It clears the logged-in flag, starts MainA, cancels
 * all pending HTTP requests, stops push and finishes the host activity.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.constant.DybApplication;

class LogoutClickListener implements DialogInterface.OnClickListener {

	final MyAccountF fragment;

	LogoutClickListener(MyAccountF page) {
		this.fragment = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 退出登录
		DybApplication.loggedIn = false;
		Intent intent = new Intent(fragment.getActivity(), MainA.class);
		fragment.startActivity(intent);
		// Passing true lets requests that are already running be interrupted as well as queued
		// ones.
		DybApplication.getInstance2().getHttpClient().cancelAllRequests(true);
		DybApplication.getInstance2().stopPush();
		// getActivity must still return the host here, so the fragment must be attached when this
		// runs.
		fragment.getActivity().finish();
	}
}
