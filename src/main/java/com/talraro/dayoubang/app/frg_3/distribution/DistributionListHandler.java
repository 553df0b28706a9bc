/*
 * Receives the member list reply for DisManagementA. On a 10000 code it URL-decodes the data field
 * and parses it with Gson into a member list stored on the activity. It then gives the adapter a
 * copy and notifies it; a null or empty result gives the adapter an empty list. Both callbacks
 * stop the swipe refresh spinner when it is shown and dismiss the loading indicator.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class DistributionListHandler extends FailureJsonResponseHandler {

	DistributionListHandler(DisManagementA activityA) {
		activity = activityA;
	}

	final DisManagementA activity;

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		if (activity.swipeRefresh.isShown()) {
			activity.swipeRefresh.setRefreshing(false);
		}
		DybApplication.showToast(activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		try {
			String cdstr = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(cdstr)) {
				int code = Integer.parseInt(cdstr);
				DybApplication.showErrorMessage(activity, code, "刷新成功", false);

				if (code == 10000) {
					String sdata = JsonUtil
							.getString(response, "data");
					String sDest = URLDecoder.decode(sdata, "utf-8");

					Logger.log("sDest:" + sDest);

					// DistributionListTypeToken supplies the full generic list type, so Gson
					// builds LsitBk elements rather than generic maps.
					activity.members = (ArrayList<DistributionMemberB.LsitBk>) new Gson()
							.fromJson(sDest.trim(), new DistributionListTypeToken(this).getType());

					if (activity.members != null && activity.members.size() > 0) {

						// A copy is passed because setMembers clears whatever list the adapter
						// held, so sharing activity.members would let the next refresh empty it.
						activity.adapter
								.setMembers(new ArrayList<DistributionMemberB.LsitBk>(
										activity.members));
						activity.adapter.notifyDataSetChanged();
					} else {
						activity.adapter.setMembers(new ArrayList<DistributionMemberB.LsitBk>());
						activity.adapter.notifyDataSetChanged();
					}

				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		if (activity.swipeRefresh.isShown()) {
			activity.swipeRefresh.setRefreshing(false);
		}
		Logger.log("onSuccess");
		DybApplication.dismissLoading();
	}

}
