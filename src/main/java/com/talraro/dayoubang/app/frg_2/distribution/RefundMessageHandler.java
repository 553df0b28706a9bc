/*
 * Interprets the result message that HttpPostThread posts for the signed refund request. The
 * bundle's ACTION_RESULT (100 on success) and REQUES_FLAG values are copied into the message. The
 * DATA_ARR text is read as JSON, and its success field decides the outcome. On true, the whole
 * reply is parsed into ReturnB.Bk, stored in manager.returnData, and message 100 goes to the
 * manager's handler. On false, the server's resultMessage is shown; otherwise, or on a parse
 * error, a generic toast appears.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.os.Bundle;
import android.os.Message;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.talraro.dayoubang.been.distribution.ReturnB;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.MessageCallback;

import org.json.JSONException;
import org.json.JSONObject;

class RefundMessageHandler implements MessageCallback {

	final RefundManager manager;
	final DisSingleManagementF fragment;

	RefundMessageHandler(RefundManager manager,
			DisSingleManagementF fragment) {
		super();
		this.manager = manager;
		this.fragment = fragment;
	}

	@Override
	public void onMessage(Message msg) {
		Bundle bundle = msg.getData();
		if (bundle != null) {
			// Missing keys default to -1, which falls to the default branch.
			msg.what = bundle
					.getInt("ACTION_RESULT", -1);
			msg.arg1 = bundle
					.getInt("REQUES_FLAG", -1);
			switch (msg.what) {
			case 100:// 请求成功

				String dataArr = bundle
						.getString("DATA_ARR");
				String success = null;
				try {
					// The text is parsed only when it contains the word success; otherwise success
					// stays null and the generic failure branch runs.
					if (dataArr != null && dataArr.contains("success")) {
						JSONObject jo = new JSONObject(dataArr);
						success = JsonUtil.getString(jo, "success");
					}
					if ((success != null && success == "true")
							|| "true".equals(success)) {

						manager.returnData = new Gson().fromJson(dataArr, ReturnB.Bk.class);
						Logger.debug("returnB:" + manager.returnData);

						manager.handler.sendEmptyMessage(100);
					} else if ((success != null && success == "false")
							|| "false".equals(success)) {
						if (dataArr != null && dataArr.contains("resultMessage")) {
							JSONObject jo = new JSONObject(dataArr);
							String resultMessage = JsonUtil.getString(jo, "resultMessage");
							DybApplication.showToast(fragment.getActivity(), resultMessage);
						}
						// Every outcome except success dismisses the loading indicator; on success
						// it is not dismissed here.
						DybApplication.dismissLoading();
					} else {
						DybApplication.showToast(fragment.getActivity(), "\u8bf7\u6c42\u5931\u8d25");
						DybApplication.dismissLoading();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					DybApplication.showToast(fragment.getActivity(), "\u8bf7\u6c42\u5931\u8d25");
					DybApplication.dismissLoading();
				}
				break;
			default:
				DybApplication.showToast(fragment.getActivity(), "\u8bf7\u6c42\u5931\u8d25");
				DybApplication.dismissLoading();
				break;
			}
		}
	}
}
