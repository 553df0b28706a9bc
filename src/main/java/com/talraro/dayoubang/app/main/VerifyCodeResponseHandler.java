/*
 * Handles the reply to RegistA's verification-code request. Failures are logged and a toast is
 * shown. A non-empty numeric "code" is shown through showErrorMessage, and code 10000 also starts
 * the countdown handler.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import com.talraro.dayoubang.tools.FailureJsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class VerifyCodeResponseHandler extends FailureJsonResponseHandler {
	final RegistA activity;

	VerifyCodeResponseHandler(RegistA registA) {
		activity = registA;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		String code = JsonUtil.getString(response, "code");
		if (!TextUtils.isEmpty(code)) {
			int sCode = Integer.parseInt(code);
			if (sCode == 10000) {
				// Here the countdown handler is signalled before the message is shown, the reverse
				// of the other handlers in this package.
				activity.countdownHandler.sendEmptyMessage(0);
			}
			DybApplication.showErrorMessage(activity, sCode, "获取成功", true);
		}
		Logger.log("onSuccess");
	}
}
