/*
 * Processes the login reply. On HTTP 200 it reads the numeric "code" and shows the matching
 * message. For code 10000 it URL-decodes "data" into LoginB.Bk entries; the first entry fills
 * DybApplication's user fields before the login state is saved. The user type then picks the
 * route: non-distribution users stop push and request profile data through MyInformationLoader,
 * and distribution users start push and go home.
 */
package com.talraro.dayoubang.app.main;

import android.widget.Toast;

import com.abmine.util.JsonUtil;
import com.abmine.util.StringUtil;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.app.frg_3.client.MyInformationLoader;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseHandler extends JsonHttpResponseHandler {
	final LoginA activity;

	LoginResponseHandler(LoginA loginA) {
		activity = loginA;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		// A failed request shows a fixed toast and dismisses the loading indicator.
		DybApplication.showToast(activity, "onFailure");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// Reads the device id from the second response header, so this needs at least two headers.
		DybApplication.deviceId = headers[1].getValue();

		// Stays 0 when the code is empty or reading it throws JSONException; that counts as not
		// 10000 below, so loading is dismissed.
		int sCode = 0;
		if (statusCode == 200) {
			try {
				if (StringUtil.isNotEmpty(response.get("code").toString())) {
					sCode = Integer.parseInt(response.get("code").toString());
				}
				DybApplication.showErrorMessage(activity, sCode, "登录成功", false);
				if (sCode == 10000) {
					String data = JsonUtil.getString(response, "data");
					String sDest = URLDecoder.decode(data, "utf-8").trim();
					activity.bkList = new Gson().fromJson(sDest, new LoginListTypeToken(this).getType());
					// Only the first parsed entry sets the session fields.
					DybApplication.pushTarget = activity.bkList.get(0).getType();
					DybApplication.userId = activity.bkList.get(0).getId();
					DybApplication.phoneNumber = activity.bkList.get(0).getUsername();
					DybApplication.loggedIn = true;
					activity.saveLoginState();

					if (!"distribution".equals("" + DybApplication.pushTarget)) {
						DybApplication.getInstance2().stopPush();
						MyInformationLoader.getInstance(activity).setListener(activity.loginListener);
						MyInformationLoader.getInstance(activity).requestInfo();
					}
					else {
						// 配送员 进入主页
						DybApplication.getInstance2().initPush();
						activity.goHome();
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		else {
			Toast.makeText(activity, "未知错误!", Toast.LENGTH_SHORT).show();
		}
		// On code 10000 the loading indicator is left showing; every other outcome, non-200 status
		// included, dismisses it.
		if (sCode != 10000) {
			DybApplication.dismissLoading();
		}
	}
}
