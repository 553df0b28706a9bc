/*
 * Handles the reset-password reply. Failures are logged and a fetch-failed toast is shown. A
 * non-empty numeric "code" is shown through showErrorMessage, and code 10000 opens the login
 * screen.
 */
package com.talraro.dayoubang.app.main;

import android.content.Intent;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.talraro.dayoubang.tools.FailureJsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ResetPasswordResponseHandler extends FailureJsonResponseHandler {
	final GetPwdEditA activity;

	ResetPasswordResponseHandler(GetPwdEditA getPwdEditA) {
		activity = getPwdEditA;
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

		try {
			// An empty or missing code skips both the message and the navigation.
			String code = JsonUtil.getString(response, "code");

			if (!TextUtils.isEmpty(code)) {
				int sCode = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, sCode, "操作成功", true);
				if (sCode == 10000) {
					String data = JsonUtil.getString(response, "data");
					// Decoding can raise UnsupportedEncodingException, which the first catch
					// handles, and then the login screen is not started.
					URLDecoder.decode(data, "utf-8");
					// LoginA starts without extras and this screen is not finished, so it stays
					// beneath the login screen.
					Intent it = new Intent(activity, LoginA.class);
					activity.startActivity(it);
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		Logger.log("onSuccess");
	}
}
