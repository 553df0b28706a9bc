/*
 * Handles the cart list reply. On code 10000 it URL-decodes the "data" string, parses it with Gson
 * into ShoppingB.Bk items, passes them to the loader's callback and broadcasts them. Both
 * callbacks stop the swipe spinner and dismiss the loading dialog, and failures report a text to
 * the callback.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class CartResponseHandler extends FailureJsonResponseHandler {
    final CartLoader loader;
    final SwipeRefreshLayout refreshLayout;

    CartResponseHandler(CartLoader loader, SwipeRefreshLayout refreshLayout) {
        this.loader = loader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        if (null != refreshLayout && refreshLayout.isShown())
            refreshLayout.setRefreshing(false);
        DybApplication.showToast(loader.activity, "获取数据失败");
        DybApplication.dismissLoading();
        // The response text is prefixed with an empty string, so a null body is passed as "null".
        loader.callback.onFailure("" + responseString);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String code = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(code)) {
                final int code_i = Integer.parseInt(code);
                DybApplication.showErrorMessage(loader.activity, code_i, "刷新成功", false);
                // Any other code reaches no callback and sends no broadcast.
                if (code_i == 10000) {
                    String data = JsonUtil.getString(response, "data");
                    data = URLDecoder.decode(data, "utf-8");
                    ArrayList<ShoppingB.Bk> shoppings = new Gson().fromJson(data.trim(), new CartTypeToken(this).getType());
                    if (loader.callback != null)
                        loader.callback.onSuccess(shoppings);

                    // The broadcast action is the literal "购物车数据" and the list travels as a
                    // Serializable extra under "Shopping_json"; receivers must use the same
                    // strings.
                    Intent i = new Intent("购物车数据");
                    i.putExtra("Shopping_json" , shoppings);
                    loader.activity.sendBroadcast(i);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            // A malformed payload gets a toast and a failure callback; an
            // UnsupportedEncodingException is only printed.
            e.printStackTrace();
            DybApplication.showToast(loader.activity, "获取数据失败");
            if (loader.callback != null)
                loader.callback.onFailure("" + e.getMessage());
        }
        Logger.log("onSuccess");
        // Cleanup runs whatever the code or parse outcome.
        if (null != refreshLayout && refreshLayout.isShown())
            refreshLayout.setRefreshing(false);
        DybApplication.dismissLoading();
    }
}
