package com.talraro.dayoubang.app.frg_0.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Shows one page of search results in place of the history: page 1 replaces the results, a later
 * page is added to them; the reply's count and page size give the number of pages.
 */
class SearchLoadCallback extends FailureJsonResponseHandler {

	final SearchA owner;

	SearchLoadCallback(SearchA owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		DybApplication.showToast(owner, "获取数据失败");
		DybApplication.dismissLoading();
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
					ArrayList<MainFB.DataBackB> pages = new Gson().fromJson(data.trim(),
							new TypeToken<ArrayList<MainFB.DataBackB>>() {}.getType());
					MainFB.DataBackB page = pages.get(0);
					if (page.getPage() == 1) {
						owner.results.clear();
					}
					if (page.getData() != null) {
						owner.results.addAll(page.getData());
					}
					owner.startPage = page.getPage();
					owner.pageOffset = page.getPageSize() <= 0 ? 1 : (page.getCount() + page.getPageSize() - 1) / page.getPageSize();
					owner.resultAdapter.setData(owner.results);
					owner.resultAdapter.notifyDataSetChanged();
					owner.hideHistory();
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		DybApplication.dismissLoading();
	}
}
