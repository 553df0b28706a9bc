/*
 * Handles the reply to an order action for an OrderListAdapter. On code 10000 it decodes and logs
 * the data, then calls the fragment's onRefresh so the list is loaded again; on failure it only
 * shows a toast.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.support.v4.widget.SwipeRefreshLayout;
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

class OrderSubmitResponseHandler extends FailureJsonResponseHandler {
    final OrderListAdapter manager;

    OrderSubmitResponseHandler(OrderListAdapter manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(manager.fragment.getActivity(), "获取数据失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String code = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(code)) {
                final int code_i = Integer.parseInt(code);
                // Passes true where the list handler passes false; it is called for any parsed
                // code, before the 10000 check.
                DybApplication.showErrorMessage(manager.fragment.getActivity(), code_i, "操作成功", true);
                if (code_i == 10000) {
                    String data = JsonUtil.getString(response, "data");
                    String sDest = URLDecoder.decode(data, "utf-8");
                    // The decoded data is only logged. The reload below needs manager.fragment to
                    // implement SwipeRefreshLayout.OnRefreshListener, or the cast throws
                    // ClassCastException.
                    Logger.log("sDest:" + sDest);
                    ((SwipeRefreshLayout.OnRefreshListener) manager.fragment).onRefresh();
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Unlike the list handler, it touches no spinner or loading dialog.
        Logger.log("onSuccess");
    }
}
