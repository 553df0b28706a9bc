/*
 * Handles the registration reply. Failures are only logged. A non-empty numeric "code" is shown
 * through DybApplication.showErrorMessage with the success text for registration.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class RegisterResponseHandler extends JsonHttpResponseHandler {
	final RegistA activity;

	RegisterResponseHandler(RegistA registA) {
		activity = registA;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// An empty code skips parsing and messaging, and only the final log runs.
		String code = JsonUtil.getString(response, "code");
		if (!TextUtils.isEmpty(code)) {
			// Only code 10000 finishes the activity; any other or empty code leaves the
			// screen open.
			int sCode = Integer.parseInt(code);
			DybApplication.showErrorMessage(activity, sCode, "注册成功", true);
			// The isFinishing check avoids calling finish on a screen that is already closing.
			if (sCode == 10000 && !activity.isFinishing()) {
				activity.finish();
			}
		}
		Logger.log("onSuccess");
	}
}
