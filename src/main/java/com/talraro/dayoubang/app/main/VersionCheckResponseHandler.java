/*
 * Checks for an app update from HomeActivity. On code 10000 the URL-decoded "data" is parsed into
 * activity.versions. When the first entry's version number is above NetUtil.getVersionCode() and
 * its URL is not blank, UpdateDownloader shows an update dialog for the trimmed URL. Failures are
 * logged and a toast is shown.
 */
package com.talraro.dayoubang.app.main;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.UpdateDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import com.talraro.dayoubang.tools.FailureJsonResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class VersionCheckResponseHandler extends FailureJsonResponseHandler {
	final HomeActivity activity;

	VersionCheckResponseHandler(HomeActivity homeActivity) {
		activity = homeActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.log("onFailure");
		DybApplication.showToast(activity, "获取数据失败");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			String code = JsonUtil.getString(response, "code");

			if (!TextUtils.isEmpty(code)) {
				int sCode = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, sCode, "刷新成功", false);
				if (sCode == 10000) {
					String data = JsonUtil.getString(response, "data");
					String sDest = URLDecoder.decode(data, "utf-8");
					Logger.log("sDest:" + sDest);
					// A malformed payload raises JsonSyntaxException, caught below, and no update
					// dialog is shown.
					activity.versions = new Gson().fromJson(sDest.trim(), new VersionListTypeToken(this).getType());
					Logger.log("VersionCode:===========" + NetUtil.getVersionCode());
					// Only the first entry is compared, so its position in the server list decides
					// the result.
					if (activity.versions != null && activity.versions.size()>0) {
						String vUrl = activity.versions.get(0).getUrl();
						// Example: server version 12 against installed 11 with a URL shows the
						// dialog. A server version of 11 or less, or a blank URL, does nothing.
						if (activity.versions.get(0).getDybVersionNumber() > NetUtil.getVersionCode() && !TextUtils.isEmpty(vUrl)) {
							UpdateDownloader.getInstance(activity).showUpdateDialog(vUrl.trim());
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
