/*
 * Handles the reply to a send-code request. Failures are logged and a fetch-failed toast is shown.
 * A non-empty numeric "code" is shown through showErrorMessage with the send-success text.
 */
package com.talraro.dayoubang.app.main;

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

class SendCodeResponseHandler extends FailureJsonResponseHandler {
	final GetPwdEditA activity;

	SendCodeResponseHandler(GetPwdEditA getPwdEditA) {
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
			String code = JsonUtil.getString(response, "code");

			// An empty code means no message is shown and the handler is not signalled.
			if (!TextUtils.isEmpty(code)) {
				int sCode = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, sCode, "发送成功", true);
				if (sCode == 10000) {
					String data = JsonUtil.getString(response, "data");
					URLDecoder.decode(data, "utf-8");
					// Code 10000 hands control to activity.handler with an empty message whose
					// what is 0. Other codes only show their message.
					activity.handler.sendEmptyMessage(0);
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
