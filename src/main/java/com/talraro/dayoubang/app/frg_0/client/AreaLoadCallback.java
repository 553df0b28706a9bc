package com.talraro.dayoubang.app.frg_0.client;

import android.text.TextUtils;
import android.view.View;

import com.abmine.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Keeps the child areas of areaId in owner.areas and, when asked, lists them under the tapped row.
 */
class AreaLoadCallback extends FailureJsonResponseHandler {

	final LocationA owner;
	final boolean showToList;
	final String areaId;
	final View row;

	AreaLoadCallback(LocationA owner, boolean showToList, String areaId, View row) {
		this.owner = owner;
		this.showToList = showToList;
		this.areaId = areaId;
		this.row = row;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		DybApplication.showToast(owner, "获取数据失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String sCode = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(sCode)) {
				int code = Integer.parseInt(sCode);
				DybApplication.showErrorMessage(owner, code, "刷新成功", false);
				if (code == 10000) {
					String data = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
					owner.areas = new Gson().fromJson(data.trim(), new TypeToken<ArrayList<AreaB.BK>>() {}.getType());
					if (showToList && owner.areas != null && owner.areas.size() > 0) {
						owner.showAreaPopup(row, owner.areas, areaId);
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
	}
}
