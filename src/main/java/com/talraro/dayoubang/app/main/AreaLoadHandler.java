/*
 * Handles the reply to an area-list request for MainA. On code 10000 it URL-decodes the "data"
 * string, parses it with Gson into owner.areaList, loads products for a non-empty parentId and,
 * when autoSelect is set, opens the area menu. A failed request only shows a toast.
 */
package com.talraro.dayoubang.app.main;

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

class AreaLoadHandler extends FailureJsonResponseHandler {
	final MainA owner;
	final boolean autoSelect;
	final String parentId;

	AreaLoadHandler(MainA activity, String parentId, boolean auto) {
		this.owner = activity;
		this.parentId = parentId;
		this.autoSelect = auto;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(owner, "获取数据失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String sCode = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(sCode)) {
				int code = Integer.parseInt(sCode);
				// showErrorMessage runs for every code that parses, before the 10000 check.
				DybApplication.showErrorMessage(owner, code, "刷新成功", false);
				if (code == 10000) {
					String sAreaList = JsonUtil.getString(response, "data");
					sAreaList = URLDecoder.decode(sAreaList, "utf-8");
					Gson gson = new Gson();
					// This replaces owner.areaList as a whole; AreaItemClickListener later indexes
					// into it. AreaListTypeToken supplies the ArrayList<AreaB.BK> target type.
					owner.areaList = gson.fromJson(sAreaList.trim(),
							new AreaListTypeToken(this).getType());
					// The product load runs for a non-empty parentId even if the parsed list is
					// empty or null.
					if (!"".equals(parentId)) {
						owner.loadProducts(owner.searchKeyword, parentId,
								1, owner.sortType);
					}
					// The menu opens only when autoSelect is set and the parsed list has at least
					// one entry.
					if (autoSelect) {
						if (owner.areaList != null && owner.areaList.size() > 0) {
							owner.showAreaMenu(owner.areaList, parentId);
						}
					}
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
