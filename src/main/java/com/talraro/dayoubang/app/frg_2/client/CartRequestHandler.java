/*
 * Handles the server reply to the cart removal request sent by the adapter. A failure shows a
 * toast and hides the loading indicator. A success reads the code field, shows the matching
 * message, and for code 10000 logs the URL-decoded data and asks the fragment to refresh.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * @类名： CartRequestHandler
 * @描述： 点击删除后，网络请求结果处理
 */
class CartRequestHandler extends FailureJsonResponseHandler {

    final ShoppingCartAdapter adapter;

    CartRequestHandler(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFailure(int statusCode, org.apache.http.Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(adapter.cartFragment.getActivity(), "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, org.apache.http.Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String sCode = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(sCode)) {
                int code = Integer.parseInt(sCode);
                DybApplication.showErrorMessage(adapter.cartFragment.getActivity(), code, "操作成功", false);
                // Only code 10000 leads to onRefresh; any other code only shows the message chosen
                // by showErrorMessage.
                if (code == 10000) {
                    Logger.log("sDest:" + URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8"));
                    adapter.cartFragment.onRefresh();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Reached after either caught exception too, so the loading indicator shown by sendRequest
        // is hidden even when decoding the data fails.
        Logger.log("onSuccess");
        DybApplication.dismissLoading();
    }

}
