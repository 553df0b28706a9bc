/*
 * Receives the pay method picked in the adapter's PayDialog and acts on the order at
 * adapter.payPosition, so showPayDialog must run first to set that position. Online payment shows
 * a loading message and hands the order to PaymentManager.submitOnlineOrder. Cash on delivery
 * calls requestTradeOrder with the order id, version and pay type. The dialog is closed at the end
 * on every path.
 */
package com.talraro.dayoubang.app.order.client;

import com.talraro.dayoubang.app.main.client.PayTypeListener;
import com.talraro.dayoubang.app.main.client.PaymentManager;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

class PaymentChoiceHandler implements PayTypeListener {

    final OrderListAdapter adapter;

    PaymentChoiceHandler(OrderListAdapter mOrderListAdapter) {
        adapter = mOrderListAdapter;
    }

    @Override
    public void onPayTypeSelected(int type) {

        /*
         * 用户选择支付方式
         */
        if (type == 0) {
            // Types 0 and 1 choose online or cash. Any other value leaves payType as it was, which
            // starts as ONLINE_PAYMENT and otherwise keeps the last choice.
            adapter.payType = "ONLINE_PAYMENT";
        } else if (type == 1) {
            adapter.payType = "CASH_DELIVERY";
        }

        /*
         * 进入收银台
         */
        OrderB.BkListB.DataB orderData = adapter.getOrder(adapter.payPosition);

        // A null order skips both payment paths, but the dialog is still dismissed below.
        if (orderData != null) {

            /*
             * 在线支付，进入收银台
             */
            if ("ONLINE_PAYMENT".equals(adapter.payType)) {

                DybApplication.showLoading(adapter.fragment.getActivity(), null,
                                             "正在启动收银台，请稍后...");

                PaymentManager
                        .getInstance(adapter.fragment.getActivity())
                        .submitOnlineOrder(orderData);
            }

            /*
             * 货到付款
             */
            else if ("CASH_DELIVERY".equals(adapter.payType)) {

                PaymentManager.getInstance(adapter.fragment.getActivity())
                        .requestTradeOrder(orderData.getOrderId(),
                                           orderData.getVersion(),
                                           adapter.payType, "", "", "");
            } else {

                DybApplication
                        .showToast(adapter.fragment.getActivity(),
                                   "启动收银台或货到付款操作失败");
            }
        }

        /*
         * 关闭支付方式选择窗口
         */
        if (adapter.payDialog != null && adapter.payDialog.isShowing()) {
            adapter.payDialog.dismiss();
        }
    }
}
