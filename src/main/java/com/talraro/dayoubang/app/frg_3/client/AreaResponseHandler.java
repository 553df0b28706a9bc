/*
 * Handles the reply to an area-children request sent by EditAddressDialog.loadAreas. On code 10000
 * it decodes and parses the children into dialog.areas. An empty result means parentId is the last
 * level, so it becomes the chosen areaId and the name built so far is shown; otherwise the
 * children are shown in the popup for the next pick. Failures show a toast, and both callbacks
 * dismiss the loading indicator.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class AreaResponseHandler extends FailureJsonResponseHandler {
	
	/**
	 * The id whose children were requested; it is "" for the top level.
	 */
	final String parentId;
	final EditAddressDialog dialog;

	AreaResponseHandler(EditAddressDialog dialog, String parentId) {
		this.dialog = dialog;
		this.parentId = parentId;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(dialog.activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	public void onSuccess(int statusCode, Header[] headers,
			JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String codeString = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(codeString)) {
				int code = Integer.parseInt(codeString);
				// Called with every numeric code before the switch. Only 10000 has a case, so any
				// other code does nothing further here.
				DybApplication.showErrorMessage(dialog.activity, code, "获取成功", false);
				switch (code) {
				case 10000:// 成功
					String dataString = JsonUtil.getString(response, "data");
					// Null data becomes "", which Gson parses to null, so the last-level branch
					// below runs.
					String decodedData = dataString == null ? "" : URLDecoder.decode(dataString, "utf-8");
					dialog.areas = new Gson().fromJson(decodedData.trim(), new AreaListTypeToken(this).getType());
					if (dialog.areas == null || dialog.areas.size() == 0) {
						// For example, after picking a province, then a city, then a district with
						// no children, the district's id becomes areaId and areaText shows the
						// joined names.
						dialog.areaId = parentId;
						dialog.areaText.setText("" + dialog.areaName);
					}
					// Only a non-empty list reaches showAreaPopup, so the popup's adapter always
					// has items when it is built.
					if (dialog.areas != null && dialog.areas.size() > 0) {
						dialog.showAreaPopup(dialog.areas);
					}
					break;
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException ex) {
			ex.printStackTrace();
		}
		Logger.log("onSuccess");
		DybApplication.dismissLoading();
	}
}
