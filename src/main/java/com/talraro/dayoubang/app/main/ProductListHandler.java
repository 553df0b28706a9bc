/*
 * Handles a product page reply for MainA. On code 10000 it decodes and parses "data" and reads the
 * first parsed element's page, count, pageSize and rows. From those it rebuilds or extends
 * owner.productList, hands a copy to productAdapter and records pageStep and the total page count
 * in owner.pageIndex. Both the success and the failure path end by stopping the refresh spinner
 * and dismissing the loading dialog.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;
import android.view.View;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class ProductListHandler extends FailureJsonResponseHandler {
	final MainA owner;

	ProductListHandler(MainA activity) {
		this.owner = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		if (owner.swipeLayout.isShown()) {
			owner.swipeLayout.setRefreshing(false);
		}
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
					String sProductsList = JsonUtil.getString(response, "data");
					sProductsList = URLDecoder.decode(sProductsList, "utf-8");
					Gson gson = new Gson();
					ArrayList<MainFB.DataBackB> pageBs = gson.fromJson(sProductsList
							.trim(),
							new ProductListTypeToken(this).getType());

					// Only the first element of the parsed list is read; its data holds this
					// page's rows.
					ArrayList<MainFB.DataBackB.DataB> data = pageBs.get(0)
							.getData();
					// For an empty page, emptyView is shown and the adapter gets only the rows
					// from owner.buildProductList.
					if (data == null || data.size() <= 0) {
						this.owner.emptyView.setVisibility(View.VISIBLE);
						this.owner.productAdapter
						.setProducts(new ArrayList<MainFB.DataBackB.DataB>(
								owner.buildProductList()));
						this.owner.productAdapter.notifyDataSetChanged();
					} else {
						
						if (owner.productList != null && data != null) {
							this.owner.emptyView.setVisibility(View.INVISIBLE);
						// Page 1 resets the list to the buildProductList rows followed by this
						// page. A later page is appended only when its number is greater than
						// pageStep, so a repeated reply for the same page adds nothing.
						if (1 == pageBs.get(0)
								.getPage()) {
							owner.productList.clear();
							owner.productList.addAll(owner
									.buildProductList());
							owner.productList.addAll(data);
						} else if (owner.pageStep < pageBs.get(0)
								.getPage()) {
							owner.productList.addAll(data);
						}

						if (owner.productList != null) {
						// The adapter receives a new ArrayList copy, not productList itself.
						owner.productAdapter.setProducts(new ArrayList<MainFB.DataBackB.DataB>(owner.productList));
						owner.productAdapter.notifyDataSetChanged();
						owner.pageStep = pageBs.get(0).getPage();
						int count = pageBs.get(0).getCount();
						int pageSize = pageBs.get(0).getPageSize();
						// total page count, rounded up
						if (count <= pageSize || pageSize == 0) {
							owner.pageIndex = 1;
						} else {
							// owner.pageIndex holds the total page count here. For example, count
							// 25 with pageSize 10 gives 25 / 10 = 2 with remainder 5, so the
							// result is 3; count 10 with pageSize 10, or pageSize 0, takes the
							// branch above and gives 1.
							owner.pageIndex = count / pageSize;
							if (pageSize != 0 && (count % pageSize) > 0) {
								owner.pageIndex++;
							}
							Logger.log("totalPage:=====" + owner.pageIndex);
						}
						}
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
		// These steps run after every success reply, including codes other than 10000 and parse
		// errors.
		if (owner.swipeLayout.isShown()) {
			owner.swipeLayout.setRefreshing(false);
		}
		DybApplication.dismissLoading();
	}
}
