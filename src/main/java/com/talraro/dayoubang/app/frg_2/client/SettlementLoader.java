/*
 * Posts the selected products and quantities to the URL from getProductShowAllUrl and routes the
 * reply through SettlementResponseHandler to the SettlementCallback set here.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.app.Activity;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class SettlementLoader {
    public static Activity activity;
    public static SettlementLoader instance;

    /**
     * This is a shared instance like CartLoader; each call swaps the static activity used by the
     * request and by the handler's toasts.
     */
    public static SettlementLoader obtain(Activity activityContext) {
        if (null == instance) {
            instance = new SettlementLoader();
        }

        activity = activityContext;
        return instance;
    }

    SettlementCallback callback;

    public void setCallback(SettlementCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing without a live activity, and offline it only shows a toast, so no callback
     * fires. The callback must be set first, because the handler calls it without a null check.
     */
    public void requestSettlement(ArrayList<ShoppingB.Settlement_rq.ShopProducB> productNumbers) {
        if (null != activity && !activity.isFinishing()) {
            if (!NetUtil.isNetworkAvailable(activity)) {
                DybApplication.showToast(activity, "网络连接失败");
                return;
            } else {
                DybApplication.showLoading(activity, null, "正在加载数据...");
            }
            RequestParams params = ApiRequests.getInstance().createSettlementParams(productNumbers);
            DybApplication.getInstance2().getHttpClient().post(activity, ApiRequests.getInstance().getProductShowAllUrl(), params, new SettlementResponseHandler(this));
        }
    }
}
