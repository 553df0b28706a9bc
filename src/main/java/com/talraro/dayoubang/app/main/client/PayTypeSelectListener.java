package com.talraro.dayoubang.app.main.client;

import java.util.ArrayList;

class PayTypeSelectListener implements PayTypeListener {

    final NowBuyA activity;

    PayTypeSelectListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int position) {
        if (position == 0) {
            activity.payType = "ONLINE_PAYMENT";
        } else if (position == 1) {
            activity.payType = "CASH_DELIVERY";
        }
        activity.createOrder(new ArrayList<>(activity.cartItems), activity.orderType);
        if (activity.payTypeDialog != null && activity.payTypeDialog.isShowing()) {
            activity.payTypeDialog.dismiss();
        }
    }

}
