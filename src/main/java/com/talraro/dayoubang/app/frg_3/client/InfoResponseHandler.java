/*
 * Handles the response to the account info request posted by MyInformationLoader. On code 10000 it
 * decodes the data, parses it into the loader's infoList, publishes the first record to
 * DybApplication.myInformation and hands it to the loader's listener. Empty results, Gson errors
 * and HTTP failures go to the listener's onError instead. The loading indicator is dismissed here
 * unless codeValue is still 10000 at the end; in that case the listener has to dismiss it.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 信息响应
 */
class InfoResponseHandler extends FailureJsonResponseHandler {
	/**
	 * The loader whose listener this handler calls and whose infoList it overwrites.
	 */
	final MyInformationLoader loader;

	InfoResponseHandler(MyInformationLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onFailure(final int statusCode, Header[] headers, String responseString,
			Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		LogUtil.log("onFailure");
		if (loader.listener != null) {
			loader.listener.onError(responseString + "");
		}
		// Uses the loader's static activity, which is whichever activity last called getInstance.
		DybApplication.showToast(MyInformationLoader.activity, "获取数据失败");
		DybApplication.dismissLoading();
	}

	@Override
	public void onSuccess(final int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// Starts at 0, so an empty code skips the parse and reaches the dismiss at the end.
		int codeValue = 0;
		try {
			String code = JsonUtil.getString(response, "code");
			if (!TextUtils.isEmpty(code)) {
				codeValue = Integer.parseInt(code);
				DybApplication.showErrorMessage(MyInformationLoader.activity, codeValue, "刷新成功",
						false);
				if (codeValue == 10000) {
					String sDest = JsonUtil.getString(response, "data");
					sDest = URLDecoder.decode(sDest, "utf-8");
					Gson gson = new Gson();
					loader.infoList = gson.fromJson(sDest.trim(), new InfoTypeToken(this).getType());
					// A null or empty list from Gson is reported to the listener as an error.
					if (loader.infoList != null && loader.infoList.size() > 0) {
						MyInformationB info = loader.infoList.get(0);
						// Replaces any record stored earlier in the static field, before the
						// listener is told.
						DybApplication.myInformation = info;
						if (loader.listener != null) {
							loader.listener.onInfoLoaded(info);
						}
					} else {
						codeValue = 0;
						if (loader.listener != null) {
							loader.listener.onError("获取数据失败");
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			// Resetting the code makes the final check dismiss the loading indicator after a parse
			// error.
			codeValue = 0;
			if (loader.listener != null) {
				loader.listener.onError(e.getMessage() + "");
			}
		}
		LogUtil.log("onSuccess");
		// On 10000 the listener is expected to dismiss the loading indicator. MyInfoLoadCallback
		// does this. If the list is null or empty, codeValue is reset and it is dismissed here.
		if (codeValue != 10000) {
			DybApplication.dismissLoading();
		}
	}
}
