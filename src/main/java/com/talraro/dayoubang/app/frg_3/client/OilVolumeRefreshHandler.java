/*
 * Handles a pull-to-refresh response for the oil voucher screen. On code 10000 it parses the data
 * into voucher groups. It shows the first group's total and gives that group's info entries to the
 * adapter, or switches to the no-data notice when the list is null or empty. Decoding and Gson
 * errors show a toast. Both callbacks stop the refresh spinner when the layout is shown.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;
import android.view.View;

import com.abmine.util.JsonUtil;
import com.abmine.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.OilVolumeB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 下拉刷新的Handler
 */
class OilVolumeRefreshHandler extends FailureJsonResponseHandler {
	final MyOilVolumeA activity;

	OilVolumeRefreshHandler(MyOilVolumeA activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		LogUtil.log("onFailure");
		if (activity.refreshLayout.isShown()) {
			activity.refreshLayout.setRefreshing(false);
		}
		DybApplication.showToast(activity, "获取数据失败");
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code)) {
				int codeValue = Integer.parseInt(code);
				// Other codes leave the list, the notice and the total unchanged.
				if (codeValue == 10000) {
					String sDest = JsonUtil.getString(response, "data");
					sDest = URLDecoder.decode(sDest, "utf-8");
					LogUtil.log("sDest:" + sDest);
					Gson gson = new Gson();
					ArrayList<OilVolumeB.Bk> vouchers = gson.fromJson(sDest.trim(),
							new OilVoucherTypeToken(this).getType());
					// Only the first group is read; any further groups are ignored.
					if (vouchers != null && vouchers.size() > 0) {
						activity.listView.setVisibility(View.VISIBLE);
						activity.noDataNotice.setVisibility(View.INVISIBLE);
						ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList> voucherInfoList = vouchers
								.get(0).getAppApiVoucherInfoList();
						// 获取总的费用
						if (vouchers.get(0).getVoucher() == null) {
							// A null total is shown as 0.00 rather than the text null.
							activity.oilVolumeNum.setText("0.00");
						} else {
							activity.oilVolumeNum.setText(vouchers.get(0).getVoucher() + "");
						}
						// Copies into a new list. A null info list is treated as empty.
						activity.adapter
								.setVouchers(new ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList>(
										voucherInfoList == null
												? new ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList>()
												: voucherInfoList));
					} else {
						activity.listView.setVisibility(View.INVISIBLE);
						activity.noDataNotice.setVisibility(View.VISIBLE);
						// An empty list replaces the old rows, so nothing from an earlier refresh
						// stays in the adapter.
						activity.adapter.setVouchers(new ArrayList<OilVolumeB.Bk.AppApiVoucherInfoList>());
					}
					// Runs after both branches so the list redraws with its new contents.
					activity.adapter.notifyDataSetChanged();
				}
				// Called for any non-empty code, including 10000, and only after the list has been
				// updated.
				DybApplication.showErrorMessage(activity, codeValue, "刷新成功", false);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			DybApplication.showToast(activity, "获取数据失败");
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			DybApplication.showToast(activity, "获取数据失败");
		}
		LogUtil.log("onSuccess");
		if (activity.refreshLayout.isShown()) {
			activity.refreshLayout.setRefreshing(false);
		}
	}

}
