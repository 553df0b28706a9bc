/*
 * Handles the reply to a payment request made through PaymentManager, using its static activity
 * for all UI. Any code that is present goes to showErrorMessage. Code 10000 logs the decoded data
 * and sends a broadcast with a fixed action string. Success and failure both end by dismissing the
 * loading indicator, and failure also shows a toast.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Intent;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class PayResponseHandler extends FailureJsonResponseHandler {

	final PaymentManager owner;

	PayResponseHandler(final PaymentManager manager) {
		this.owner = manager;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(PaymentManager.activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
        try {
            String mCode = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(mCode)) {
                int code = Integer.parseInt(mCode);
                DybApplication.showErrorMessage(PaymentManager.activity, code, "交易成功", true);
                if (code == 10000) {
                    Logger.log("sDest:" + URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8"));

                    // The broadcast carries no extras; receivers registered for the same action
                    // string get only the event itself.
                    Intent intent = new Intent("发送广播");
                    PaymentManager.activity.sendBroadcast(intent);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
		Logger.log("onSuccess");
		// Runs after the try block, so the indicator also closes when decoding or parsing fails.
		DybApplication.dismissLoading();
	} 
}
