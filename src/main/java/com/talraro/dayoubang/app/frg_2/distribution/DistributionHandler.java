/*
 * Android Handler that, for message code 100, builds refund-notification parameters from the
 * owning RefundManager's returnData order number and passes them, with the refund notify URL, to
 * the manager's sendRequest. Any other code only dismisses the loading indicator.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

class DistributionHandler extends Handler{
    final RefundManager owner;

    DistributionHandler(RefundManager manager){
        owner = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.getData() != null) {
            switch (msg.what) {
                case 100:
                    // 发送退款通知请求
                    RequestParams params = ApiRequests.getInstance().createOnLinePayReturnParams(owner.returnData.getOrderNo() + "");
                    String url = ApiRequests.getInstance().getRefundNotifyUrl();
                    owner.sendRequest(params, url);
                    break;
                default:
                    DybApplication.dismissLoading();

            }
        }

    }

}
