package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles the verification code request for RegistA.
 */
class VerifyCodeResponseHandler extends JsonHttpResponseHandler {
	final RegistA activity;

	VerifyCodeResponseHandler(RegistA registA) {
		activity = registA;
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
		super.onFailure(arg0, arg1, arg2, arg3);
		Logger.log("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, Throwable arg2, JSONObject arg3) {
		onFailure(arg0, arg1, arg3 == null ? null : arg3.toString(), arg2);
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, JSONObject arg2) {
		super.onSuccess(arg0, arg1, arg2);
		String code = JsonUtil.getString(arg2, "code");
		if (!TextUtils.isEmpty(code)) {
			// Integer.parseInt throws on a non-numeric code; nothing here catches it.
			int sCode = Integer.parseInt(code);
			// Only code 10000 starts the resend countdown; other codes just show their message.
			if (sCode == 10000) {
				activity.countdownHandler.sendEmptyMessage(0);
			}
			DybApplication.showErrorMessage(activity, sCode, "获取成功", true);
		}
		Logger.log("onSuccess");
	}
}
