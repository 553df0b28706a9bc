/*
 * Maps the chosen pay option to NowBuyA.payType: position 0 is online payment and position 1 is
 * cash on delivery. It then submits the order with a copy of the settlement list and closes the
 * pay dialog if it is showing.
 */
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
        activity.submitOrder(new ArrayList<>(activity.settlementList), "");
        if (activity.payDialog != null && activity.payDialog.isShowing()) {
            activity.payDialog.dismiss();
        }
    }

}
