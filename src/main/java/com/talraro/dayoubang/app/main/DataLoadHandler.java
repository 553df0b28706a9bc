/*
 * Handles a reply that carries a queryDate and a URL-encoded "data" list, which it parses into
 * owner.cachedItems. On success and on failure alike it then stops the pull-to-refresh spinner and
 * calls owner.loadProductsWithLoading with the four values captured at construction. So the
 * product load follows this request whether or not the request worked.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class DataLoadHandler extends JsonHttpResponseHandler {
	final MainA owner;
	final String queryKey;
	final String queryValue;
	final int pageIndex;
	final String extraParam;

	DataLoadHandler(MainA activity, String queryKey, String queryValue,
			int pageIndex, String extraParam) {
		this.owner = activity;
		this.queryKey = queryKey;
		this.queryValue = queryValue;
		this.pageIndex = pageIndex;
		this.extraParam = extraParam;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		// The spinner is stopped only while the swipe layout is shown.
		if (this.owner.swipeLayout.isShown()) {
			this.owner.swipeLayout.setRefreshing(false);
		}
		this.owner.loadProductsWithLoading(queryKey, queryValue, pageIndex,
				extraParam);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String sQueryDate = JsonUtil.getString(response, "queryDate");
			// Without a non-empty queryDate, the data field is ignored and cachedItems keeps its
			// previous value.
			if (!TextUtils.isEmpty(sQueryDate)) {
				String sDest = URLDecoder.decode(
						JsonUtil.getString(response, "data"), "utf-8");
				Logger.log("sDest:" + sDest);
				Gson gson = new Gson();
				this.owner.cachedItems = gson.fromJson(sDest,
						new DataListTypeToken(this).getType());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (this.owner.swipeLayout.isShown()) {
			this.owner.swipeLayout.setRefreshing(false);
		}
		this.owner.loadProductsWithLoading(queryKey, queryValue, pageIndex,
				extraParam);
	}
}
