/*
 * Loads the shopping-cart list by posting to the cart list URL and handing the reply to
 * CartResponseHandler, which reports to the CartCallback set here.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

public class CartLoader {
    public static Activity activity;
    public static CartLoader instance;

    /**
     * There is one shared instance, and every call replaces the static activity, so the last
     * caller's activity is used for toasts, the loading dialog and the request.
     */
    public static CartLoader obtain(Activity activityContext) {
        if (null == instance) {
            instance = new CartLoader();
        }

        activity = activityContext;
        return instance;
    }

    /**
     * CartResponseHandler.onFailure calls this without a null check, so set it before loadCart.
     */
    CartCallback callback;

    public void setCallback(CartCallback callback) {
        this.callback = callback;
    }

    public void loadCart(SwipeRefreshLayout refreshLayout) {
        // Nothing happens when no activity is set or it is finishing; the spinner is stopped in
        // both branches, and the online branch shows the loading dialog instead.
        if (null != activity && !activity.isFinishing()) {
            if (!NetUtil.isNetworkAvailable(activity)) {
                DybApplication.showToast(activity, "网络连接失败");
                if (null != refreshLayout && refreshLayout.isShown())
                    refreshLayout.setRefreshing(false);

                return;
            } else {
                if (null != refreshLayout && refreshLayout.isShown())
                    refreshLayout.setRefreshing(false);
                DybApplication.showLoading(activity, null, "正在加载数据...");
            }
            RequestParams params = ApiRequests.getInstance().createShopCartListParams();
            DybApplication.getInstance2().getHttpClient().post(activity, ApiRequests.getInstance().getShopCartListUrl(), params, new CartResponseHandler(this, refreshLayout));
        }
    }
}
