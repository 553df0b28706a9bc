/*
 * Handles the JSON reply to address actions that AddressListAdapter starts. A failure shows a
 * toast. A success reads the string "code": 10000 URL-decodes "data", parses it into address
 * objects only when clickedIndex is 0, shows a success toast and calls the activity's onRefresh to
 * reload the list. 90000 and any other code show their own toasts. Both callbacks end by
 * dismissing the shared DybApplication loading indicator.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class AddressAdapterResponseHandler extends FailureJsonResponseHandler {

	/**
	 * Gives access to the activity used for toasts and refresh, and to clickedIndex, which selects
	 * the branch that parses the data.
	 */
	final AddressListAdapter adapter;

	AddressAdapterResponseHandler(AddressListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(adapter.activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String codeString = JsonUtil.getString(response, "code");
			// A missing or empty code skips every toast and the refresh, but the loading indicator
			// is still dismissed below.
			if (!TextUtils.isEmpty(codeString)) {
				int code = Integer.parseInt(codeString);
				switch (code) {
				case 10000:// 成功
					String dataString = JsonUtil.getString(response, "data");
					// Turns %xx sequences back into UTF-8 characters and '+' into spaces before
					// Gson parses the text.
					String decodedData = URLDecoder.decode(dataString, "utf-8");
					if (adapter.clickedIndex == 0) {
						ArrayList<AddressB.ReList> addresses = new Gson()
								.fromJson(decodedData.trim(),
										new AddressListTypeToken(this).getType());
					} else if (adapter.clickedIndex == 1) {
					}
					DybApplication.showToast(adapter.activity, "操作成功");
					adapter.activity.onRefresh();
					break;
				case 90000:// api远程调用失败
					DybApplication.showToast(adapter.activity, "api远程调用失败");
					break;
				default:
					DybApplication.showToast(adapter.activity, "操作失败");
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
			// Only the data parse in the success branch throws this, so the action itself succeeded.
			DybApplication.showToast(adapter.activity, "操作成功");
			adapter.activity.onRefresh();
		}
		Logger.log("onSuccess");
		// Runs after the switch and after either catch, so the loading indicator closes for every
		// reply that reaches onSuccess.
		DybApplication.dismissLoading();
	}
}
