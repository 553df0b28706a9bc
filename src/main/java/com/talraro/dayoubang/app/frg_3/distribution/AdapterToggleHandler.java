/*
 * Handles the server reply to a member status toggle posted by DistributionAdapter.requestData,
 * which opens a loading indicator before posting. Both callbacks end by dismissing that indicator.
 * On failure a toast reports it. On success the reply code goes to showErrorMessage, and a code of
 * 10000 makes the activity reload its member list through onRefresh.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class AdapterToggleHandler extends FailureJsonResponseHandler {

	AdapterToggleHandler(DistributionAdapter adapterA) {
		adapter = adapterA;
	}

	final DistributionAdapter adapter;

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(adapter.activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);

		try {
			// Reply codes arrive as strings, and an empty or missing code skips all handling but
			// still dismisses loading below. Integer.parseInt throws NumberFormatException for
			// non-numeric text, and only the two exceptions listed below are caught.
			String cdstr = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(cdstr)) {
				int code = Integer.parseInt(cdstr);
				DybApplication.showErrorMessage(adapter.activity, code,
						"操作成功", true);

				if (code == 10000) {
					String sdata = JsonUtil
							.getString(response, "data");
					// The decoded data is not used, but a null data field still throws here before
					// onRefresh is reached.
					String sDest = URLDecoder.decode(sdata, "utf-8");

					adapter.activity.onRefresh();
				}
			}

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}

		Logger.log("onSuccess");
		DybApplication.dismissLoading();

	}

}
