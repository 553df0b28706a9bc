/*
 * Receives the result of a picture upload. onUploadSuccess only shows a toast. onFilesLoaded
 * parses the raw response text and, on code 10000, decodes the data into a list. It stores the
 * first entry's file list in activity.uploadFiles, which ShipConfirmListener needs before it
 * submits the form. JSON, Gson and decoding errors are printed and leave uploadFiles as it was.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.UploadListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片上传的最终结果返回
 */
class UpPicCallback implements UploadListener {
	final MyInformationA activity;

	UpPicCallback(MyInformationA page) {
		this.activity = page;
	}

	@Override
	public void onUploadSuccess() {
		DybApplication.showToast(activity, "上传成功");
	}

	@Override
	public void onFilesLoaded(String result) {
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			String code = JsonUtil.getString(json, "code");
			if (!TextUtils.isEmpty(code)) {
				int codeValue = Integer.parseInt(code);
				DybApplication.showErrorMessage(activity, codeValue, "刷新成功", false);
				if (codeValue == 10000) {
					String data = JsonUtil.getString(json, "data");
					data = URLDecoder.decode(data, "utf-8");
					Gson gson = new Gson();
					ArrayList<MyInformationB.UpPicBackB> list = gson.fromJson(data.trim(),
							new UpPicTypeToken(this).getType());
					// A null or empty list keeps the previous uploadFiles.
					if (list != null && list.size() > 0) {
						activity.uploadFiles = list.get(0).getFiles();
						LogUtil.log("upPicBackB=============" + activity.uploadFiles);
					}
				}
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
