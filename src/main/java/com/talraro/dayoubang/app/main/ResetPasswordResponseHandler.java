package com.talraro.dayoubang.app.main;

import android.content.Intent;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Handles the password-reset response for GetPwdEditA.
 */
class ResetPasswordResponseHandler extends JsonHttpResponseHandler {
	final GetPwdEditA activity;

	ResetPasswordResponseHandler(GetPwdEditA getPwdEditA) {
		activity = getPwdEditA;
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

		try {
			String code = JsonUtil.getString(arg2, "code");

			if (!TextUtils.isEmpty(code)) {
				int sCode = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, sCode, "操作成功", true);
				// On 10000 the user is sent to LoginA; this activity is not finished here.
				if (sCode == 10000) {
					String data = JsonUtil.getString(arg2, "data");
					// The decoded value is unused; if decoding throws, the login screen is never
					// opened.
					URLDecoder.decode(data, "utf-8");
					Intent it = new Intent(activity, LoginA.class);
					activity.startActivity(it);
				}
			}

		} catch (UnsupportedEncodingException e2) {
			e2.printStackTrace();
		} catch (JsonSyntaxException e2) {
			e2.printStackTrace();
		}
		Logger.log("onSuccess");
	}
}
