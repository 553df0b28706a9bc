/*
 * Handles the response to an area query started with a given parent id. On code 10000 it
 * URL-decodes the data field and parses it with Gson into the activity's area list. A non-empty
 * list opens the popup for the next level. An empty list means the queried area has no children,
 * so its id becomes the final label and the joined selection is shown. HTTP failures only show a
 * toast.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 获取区域信息
 */
class AreaLoadHandler extends FailureJsonResponseHandler {
	final MyInformationA activity;
	/**
	 * Id of the area whose children were requested; it is used as the label when the reply lists
	 * no children.
	 */
	final String areaId;

	AreaLoadHandler(MyInformationA activity, String areaId) {
		this.activity = activity;
		this.areaId = areaId;
	}

	@Override
	public void onFailure(final int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		LogUtil.log("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code)) {
				int codeValue = Integer.parseInt(code);
				// Called for every non-empty code, before the success check, with the success text
				// and false.
				DybApplication.showErrorMessage(activity, codeValue, "刷新成功", false);
				if (codeValue == 10000) {
					String sDest = JsonUtil.getString(response, "data");
					sDest = URLDecoder.decode(sDest, "utf-8");
					Gson gson = new Gson();
					// Replaces the activity's list. If Gson throws JsonSyntaxException, the
					// assignment never happens and the previous list stays.
					activity.areaList = gson.fromJson(sDest.trim(), new AreaTypeToken(this).getType());
					// 没有下级区域时确定所选区域
					if (activity.areaList != null && activity.areaList.size() == 0) {
						activity.areaLabel = areaId;
						activity.areaText.setText(activity.selectedArea + "");
					}
					// A null result from Gson matches neither branch, so the label and the popup
					// are both left unchanged.
					if (activity.areaList != null && activity.areaList.size() > 0) {
						activity.showAreaPopup(activity.areaList);
					}
					LogUtil.log("sDest:" + sDest);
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
