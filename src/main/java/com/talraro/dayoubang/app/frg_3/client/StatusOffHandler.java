/*
 * Handles the response to a request made from EditAddressDialog. On code 10000 it reports status 0
 * to the dialog's listener. Other codes only go through showErrorMessage with the text 操作成功 and
 * true. HTTP failure shows a toast on the dialog's activity.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.LogUtil;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class StatusOffHandler extends FailureJsonResponseHandler {
	final EditAddressDialog dialog;

	StatusOffHandler(EditAddressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onFailure(final int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		LogUtil.log("onFailure");
		DybApplication.showToast(dialog.activity, "获取数据失败");
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code)) {
				int codeValue = Integer.parseInt(code);
				DybApplication.showErrorMessage(dialog.activity, codeValue, "操作成功", true);
				if (codeValue == 10000) {
					String sDest = JsonUtil.getString(response, "data");
					// A decoding error here goes to the catch below, so the listener is not
					// called.
					sDest = URLDecoder.decode(sDest, "utf-8");
					// The dialog's listener is called without a null check, so it must be set
					// before the request is sent.
					dialog.listener.onStatusChanged(0);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		LogUtil.log("onSuccess");
	}
}
