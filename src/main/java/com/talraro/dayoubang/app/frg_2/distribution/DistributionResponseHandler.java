/*
 * Handles the JSON reply to a refund-notify request made through RefundManager, reporting results
 * on the activity of RefundManager's static currentFragment. A failure shows a toast. A success
 * parses the numeric code field and passes it to showErrorMessage. For code 10000 it also
 * URL-decodes and logs the data field, then refreshes the fragment. Both paths end by dismissing
 * the loading indicator.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class DistributionResponseHandler extends FailureJsonResponseHandler {
    final RefundManager owner;

    DistributionResponseHandler(RefundManager manager){
        owner = manager;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.debug("onFailure");
        // currentFragment is read statically here, so it must still be set when the reply arrives.
        DybApplication.showToast(RefundManager.currentFragment.getActivity(), "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String sCode = JsonUtil.getString(response, "code");
            // An empty or missing code skips the message and refresh, but still falls through to
            // dismissLoading below.
            if (!TextUtils.isEmpty(sCode)) {
                int code = Integer.parseInt(sCode);
                DybApplication.showErrorMessage(RefundManager.currentFragment.getActivity(), code, "操作成功", true);
                if (code == 10000) {
                    String sDest = JsonUtil.getString(response, "data");
                    // The decoded data is only logged, and the refresh does not depend on it.
                    sDest = URLDecoder.decode(sDest, "utf-8");
                    Logger.debug("sDest:" + sDest);
                    RefundManager.currentFragment.onRefresh();
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.debug("onSuccess");
        // This is reached whether or not the code was 10000, and after either caught exception, so
        // the indicator shown before the request is closed once a reply is handled.
        DybApplication.dismissLoading();
    }
}
