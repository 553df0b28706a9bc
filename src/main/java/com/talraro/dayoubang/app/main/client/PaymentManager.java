/*
 * Drives order payment through one process-wide instance bound to the latest Activity passed to
 * getInstance. Cash orders go straight to requestTradeOrder. Online orders take two asynchronous
 * steps. First, submitOnlineOrder builds an MD5-signed trade order request and posts it on an
 * HttpPostThread, and its PaymentResultCallback stores the reply in payResult and starts the
 * payment plugin. Then onPayResult receives the plugin's result code and, on success, reports the
 * trade through startOnlinePay and requestTradeOrder. The order and payResult fields carry data
 * between the two steps.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.abmine.util.Md5Util;
import com.abmine.util.NetUtil;
import com.abmine.util.PreferenceUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.YiJiPay;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.HttpPostThread;

import java.util.HashMap;

public class PaymentManager {

    public static PaymentManager instance;
    /**
     * Static and overwritten on every getInstance call, so toasts, preferences and requests use
     * whichever Activity called last.
     */
    public static Activity activity;

    /**
     * Holds at most one signing request thread; a new submitOnlineOrder interrupts the previous
     * one.
     */
    private HttpPostThread payThread = null;

    /**
     * 在线支付因为要请求两次,第一次获取支付信息,第二次请求返回交易成功.因为请求返回是异步的,所以第一次的返回要存成第二次请求的参数
     */
    public YiJiPay.Bk payResult;
    public OrderB.BkListB.DataB order;

    public com.loopj.android.http.ResponseHandlerInterface requestCallback = new PayResponseHandler(this);

    /**
     * Rebinds the activity on every call, even when the instance already exists.
     */
    public static PaymentManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new PaymentManager();
        }
        PaymentManager.activity = activity;
        return instance;
    }

    /**
     * Result codes: 200 success, 300 cancelled, 201 still processing, 400 failed, 401 data or
     * check error. Any other code is ignored.
     */
    public void onPayResult(int requestCode, int resultCode, Intent data) {
        // 处理返回数据
        switch (resultCode) {
            case 200:
                DybApplication.showToast(activity, "支付成功");
                // The second request is sent only when order and payResult are set and the request
                // code is 100, the code PaymentResultCallback uses when starting the plugin. The
                // result code, here 200, travels as the payResult parameter.
                if (payResult != null && order != null) {
                    if (resultCode == 200 && requestCode == 100) {
                        if (order != null) {
                            this.startOnlinePay(order, "" + resultCode);
                        }
                    }
                }

                break;
            case 300:
                DybApplication.showToast(activity, "支付被取消");
                break;
            case 201:
                DybApplication.showToast(activity, "交易正在处理");
                break;
            case 400:
                DybApplication.showToast(activity, "支付失败");
                break;
            case 401:
                DybApplication.showToast(activity, "数据异常（校验失败、参数错误等）");
                break;


        }
    }

    public void submitOnlineOrder(OrderB.BkListB.DataB order) {
        this.order = order;
        HashMap<String, String> partnerInfo = new HashMap<String, String>();
        // A missing partner ID or sign key shows a toast and hides the loading indicator without
        // sending anything.
        final String partnerID = PreferenceUtil.getString(activity, "kYjParamPartnerID");
        String signKey = PreferenceUtil.getString(activity, "kYjParamSignKey");
        String sellerUserId="";
        if (!TextUtils.isEmpty(partnerID)) {
        	// The partner ID with its first character dropped serves as both partnerId and
        	// sellerUserId.
        	sellerUserId = partnerID.substring(1);
            if (TextUtils.isEmpty(signKey)) {
                DybApplication.showToast(activity, "请配置安全码");
                DybApplication.dismissLoading();
            } else {
                partnerInfo.put("service", "createTradeOrder");
                partnerInfo.put("partnerId", sellerUserId);
                partnerInfo.put("partnerUserId", "11011");
                partnerInfo.put("orderNo", "" + order.getSwiftNumber());

                partnerInfo.put("sellerUserId", sellerUserId);
                partnerInfo.put("signType", "MD5");
                partnerInfo.put("tradeAmount", "" + order.getSendTotal());
                partnerInfo.put("currency", "CNY");
                partnerInfo.put("tradeName", "交易订单");
                partnerInfo.put("tradeMemo", "正式支付");
                partnerInfo.put("notifyUrl", ApiRequests.getInstance().getBaseUrl() + "/api/app/order/notify_url");
                // The string to sign lists the parameters as key=value pairs joined by &, with
                // keys in alphabetical order. The sign key is appended before hashing, and sign
                // itself is added to the map afterwards.
                String tmp = "currency=" + partnerInfo.get("currency") + "&" + "notifyUrl=" + partnerInfo.get("notifyUrl") + "&" +
                        "orderNo=" + partnerInfo.get("orderNo") + "&" + "partnerId=" + partnerInfo.get("partnerId") + "&" + "partnerUserId=" + partnerInfo.get("partnerUserId") + "&" +
                        "sellerUserId=" + partnerInfo.get("sellerUserId") + "&" + "service=" + partnerInfo.get("service") + "&" +
                        "signType=" + partnerInfo.get("signType") + "&" + "tradeAmount=" + partnerInfo.get("tradeAmount") + "&" +
                        "tradeMemo=" + partnerInfo.get("tradeMemo") + "&" + "tradeName=" + partnerInfo.get("tradeName");

                try {
                    tmp = Md5Util.md5(tmp + signKey);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                partnerInfo.put("sign", "" + tmp);
                // Interrupts and drops any earlier request thread before starting the new one.
                if (payThread != null) {
                    payThread.interrupt();
                    payThread = null;
                }
                // The callback receives the sign key and parameter map so it can pass them on to
                // the payment plugin.
                payThread = new HttpPostThread(activity, new PaymentResultCallback(this, signKey, partnerInfo), partnerInfo, ApiRequests.getInstance().getServerUrl(activity));
                payThread.start();
            }
        } else {
            DybApplication.showToast(activity, "请配置商户ID");
            DybApplication.dismissLoading();
        }

    }

    public void startOnlinePay(OrderB.BkListB.DataB order, String payType) {
        // Requires payResult from the first step; its trade number and order number are sent with
        // the order ID and version.
        requestTradeOrder(order.getOrderId(), order.getVersion(), "ONLINE_PAYMENT", "" + payResult.getTradeNo(), "" + payResult.getOrderNo(), "" + payType);
    }

    public void requestTradeOrder(String id, String v, String payType, String tradeNo, String orderNo, String payResult) {
        // Returns without a request when the bound activity is finishing. With no network it shows
        // a toast instead of sending.
        if (null == this || activity.isFinishing()) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(activity)) {
            DybApplication.showToast(activity, "网络连接失败");
            return;
        }
        DybApplication.showLoading(activity, null, "正在加载数据...");
        RequestParams params = ApiRequests.getInstance().createOrderPayParams(id, v, payType, tradeNo, orderNo, payResult);
        String url = ApiRequests.getInstance().getOrderResultUrl();
        DybApplication.getInstance2().getHttpClient().post(activity, url, params, requestCallback);
    }


    public void submitCashOrder(OrderB.BkListB.DataB order) {
        // Cash on delivery sends empty trade number, order number and result fields.
        this.requestTradeOrder(order.getOrderId(), order.getVersion(), "CASH_DELIVERY", "", "", "");
    }

}
