/*
 * Handles the server reply for requests sent by RefundOrderAdapter.sendRequest. Failure shows a
 * toast. Success reads the code field and passes it as a number to
 * DybApplication.showErrorMessage. For code 10000 it also decodes the data field and reloads the
 * current tab through the fragment's onRefresh.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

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

class RefundJsonResponseHandler extends FailureJsonResponseHandler {
	final RefundOrderAdapter adapter;

	RefundJsonResponseHandler(RefundOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFailure(int statusCode, Header headers[], String responseString, Throwable throwable) {
		super.onFailure(statusCode, headers, responseString, throwable);
		Logger.debug("onFailure");
		DybApplication.showToast(adapter.fragment.getActivity(), "\u83b7\u53d6\u6570\u636e\u5931\u8d25");
	}

    // 成功
    @Override
    public void onSuccess(int statusCode, Header headers[], JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String code = JsonUtil.getString(response, "code");
            String data = "";
            // An empty or missing code skips both the message and the refresh.
            if(!TextUtils.isEmpty(((String) (code)))){
                int codeToInt = Integer.parseInt(((String) (code)));
                DybApplication.showErrorMessage(adapter.fragment.getActivity(), codeToInt, "\u64cd\u4f5c\u6210\u529f", true);
                // The list is reloaded only for code 10000; the decoded data is only logged.
                if(codeToInt == 10000){
                    data = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    Logger.debug((new StringBuilder()).append("sDest:").append(data).toString());
                    adapter.fragment.onRefresh();
                }
            }
        }
        catch(UnsupportedEncodingException e){
            e.printStackTrace();
        }
        catch(JsonSyntaxException e){
            e.printStackTrace();
        }
        Logger.debug("onSuccess");
    }
}
