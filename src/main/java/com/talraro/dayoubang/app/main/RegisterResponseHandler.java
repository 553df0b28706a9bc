package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles the registration response for RegistA.
 */
class RegisterResponseHandler extends JsonHttpResponseHandler {
	final RegistA activity;

	RegisterResponseHandler(RegistA registA) {
		activity = registA;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		Logger.log("onFailure");
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		super.onSuccess(arg0, arg1, arg2);
		String code = JsonUtil.getString(arg2, "code");
		if (!TextUtils.isEmpty(code)) {
			// Only code 10000 finishes the activity; any other or empty code leaves the
			// screen open.
			int sCode = Integer.parseInt(code);
			DybApplication.showErrorMessage(activity, sCode, "注册成功", true);
			if (sCode == 10000 && !activity.isFinishing()) {
				activity.finish();
			}
		}
		Logger.log("onSuccess");
	}
}
