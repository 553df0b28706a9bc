/*
 * Handles the reply to the signed trade-order request sent by PaymentManager.submitOnlineOrder.
 * Result code 100 means a reply arrived. If its JSON success field is true, the reply is parsed
 * into the manager's payResult and the payment plugin is launched with request code 100, which
 * onPayResult later checks. If the field is false, the server's resultMessage is shown. Any other
 * code, or JSON that fails to parse, shows a request-failed toast. Every path that has a data
 * bundle hides the loading indicator.
 */
package com.talraro.dayoubang.app.main.client;

import android.os.Bundle;
import android.os.Message;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.talraro.dayoubang.been.client.YiJiPay;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.MessageCallback;
import com.dorrafen.micropay.sdk.YiJiPayPlugin;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResultCallback implements MessageCallback {

    final PaymentManager manager;
    final String partnerSign;
    final HashMap params;

    PaymentResultCallback(PaymentManager manager, String partnerSign, HashMap params) {
        this.manager = manager;
        this.partnerSign = partnerSign;
        this.params = params;
    }

    @Override
    public void onMessage(Message msg) {
        Bundle msgData = msg.getData();
        if (msgData != null) {
            // The action result and request flag are read from the bundle into msg.what and
            // msg.arg1. A missing key gives -1, which falls to the default branch.
            msg.what = msgData.getInt("ACTION_RESULT", -1);
            msg.arg1 = msgData.getInt("REQUES_FLAG", -1);
            switch (msg.what) {
                case 100:
                    String result = msgData.getString("DATA_ARR");
                    try {
                        String success = null;
                        // The text is parsed only when it contains success. Otherwise success
                        // stays null, neither branch runs, and only the loading indicator is
                        // hidden.
                        if (result != null && result.contains("success")) {
                            JSONObject object = new JSONObject(result);
                            success = JsonUtil.getString(object, "success");
                        }
                        if ((success != null && success == "true") || "true".equals(success)) {
                            Gson gson = new Gson();
                            manager.payResult = gson.fromJson(result, YiJiPay.Bk.class);
                            // The reply's partner ID fills two argument slots. The trade number,
                            // the sign key and the partnerUserId sent in the request are passed
                            // with it.
                            YiJiPayPlugin.startPay(PaymentManager.activity, 100, manager.payResult.getPartnerId(), manager.payResult.getPartnerId(), manager.payResult.getTradeNo() + "", partnerSign, "" + params.get("partnerUserId"));
                            Logger.debug("启动成功");
                        } else if ((success != null && success == "false") || "false".equals(success)) {
                            if (result != null && result.contains("resultMessage")) {
                                JSONObject object = new JSONObject(result);
                                String resultMessage = JsonUtil.getString(object, "resultMessage");
                                Logger.debug("error:=====" + resultMessage);
                                DybApplication.showToast(PaymentManager.activity, resultMessage);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        DybApplication.showToast(PaymentManager.activity, "请求失败");
                    }
                    DybApplication.dismissLoading();
                    break;
                default:
                    DybApplication.showToast(PaymentManager.activity, "请求失败");
                    DybApplication.dismissLoading();
                    break;
            }

        }
    }

}
