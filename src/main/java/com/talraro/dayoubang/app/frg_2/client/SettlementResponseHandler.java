/*
 * Handles the settlement reply. On code 10000 it URL-decodes the "data" string, parses it into
 * ShopSettlementB entries and passes them to the loader's callback. Transport failures and
 * malformed JSON report a text to the callback, and both paths dismiss the loading dialog.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.ShopSettlementB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class SettlementResponseHandler extends FailureJsonResponseHandler {
    final SettlementLoader loader;

    SettlementResponseHandler(SettlementLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(loader.activity, "获取数据失败");
        DybApplication.dismissLoading();
        // The callback is called without a null check, so SettlementLoader.setCallback must run
        // before the request.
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
                if (code_i == 10000) {
                    String data = JsonUtil.getString(response, "data");
                    String sDest = URLDecoder.decode(data, "utf-8");
                    // A JSON null payload makes Gson return null, which is passed on as it is.
                    ArrayList<ShopSettlementB> shoppings = new Gson().fromJson(sDest.trim(), new SettlementTypeToken(this).getType());
                    loader.callback.onSuccess(shoppings);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // Malformed JSON shows a toast and sends a failure callback; an encoding error is only
            // printed and reaches no callback.
            DybApplication.showToast(loader.activity, "获取数据失败");
            loader.callback.onFailure("" + e.getMessage());
        }
        Logger.log("onSuccess");
        // The dialog is dismissed after success, after other codes and after both caught
        // exceptions.
        DybApplication.dismissLoading();
    }
}
