/*
 * Receives the person picked in PeopleSelectDialog for a 待配送 order and posts a distribution
 * request through the row's OrderListAdapter.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import com.abmine.util.TimeUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.app.fragment.distribution.OnSubmitListener;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.constant.ApiRequests;

class OrderConfirmCallback implements OnSubmitListener {
    final OrderActionClickListener action;
    final PeopleSelectDialog dialog;

    OrderConfirmCallback(OrderActionClickListener action, PeopleSelectDialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onSubmit(String id, String name, String number, String date) {
        // Order id, version and call phone come from the clicked order, the rest from the dialog,
        // and the current time from TimeUtil.now() is sent as a string.
        RequestParams params = ApiRequests.getInstance().createDisMianDisParams(action.order.getOrderId(), action.order.getVersion(), id, number, name, "" + TimeUtil.now(), action.order.getCallPhone());
        String url = ApiRequests.getInstance().getDistributionUrl();
        action.owner.postRequest(params, url);
        // The dialog is closed only if it is still showing, after the post has been started.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
