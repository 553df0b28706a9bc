/*
 * Handles the response to submitting the account form. On code 10000 it sets
 * DybApplication.hasNewVersion, asks MyInformationLoader to fetch the account info again and
 * finishes the activity. Other codes only go through showErrorMessage with the text 操作成功 and true.
 * The loading indicator is dismissed at the end of both callbacks, so it closes after success,
 * HTTP failure or a caught decoding error.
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

/**
 * 提交账户信息的响应
 */
class MyInfoSubmitHandler extends FailureJsonResponseHandler {
	final MyInformationA activity;

	MyInfoSubmitHandler(MyInformationA activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		LogUtil.log("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code)) {
				int codeValue = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, codeValue, "操作成功", true);
				if (codeValue == 10000) {
					String sDest = JsonUtil.getString(response, "data");
					sDest = URLDecoder.decode(sDest, "utf-8");
					LogUtil.log("sDest:" + sDest);
					DybApplication.hasNewVersion = true;
					// The refresh starts before finish because requestInfo does nothing for an
					// activity that is already finishing. getInstance also points the loader at
					// this activity.
					MyInformationLoader.getInstance(activity).requestInfo();
					// Prevents finish from being called on an activity that is already finishing.
					if (!activity.isFinishing()) {
						activity.finish();
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		LogUtil.log("onSuccess");
		DybApplication.dismissLoading();
	}
}
