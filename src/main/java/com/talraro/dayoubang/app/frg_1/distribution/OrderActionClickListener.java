package com.talraro.dayoubang.app.frg_1.distribution;

import android.view.View;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.ApiRequests;

/**
 * Handles the action button of one order row; what it does depends on the order's own status.
 */
class OrderActionClickListener implements android.view.View.OnClickListener {
    final OrderListAdapter owner;

    final OrderB.BkListB.DataB order;
    final int position;

    OrderActionClickListener(OrderListAdapter owner, OrderB.BkListB.DataB order, int position) {
        this.owner = owner;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 待配送 (status 1) opens a picker dialog and the request is sent only once the user submits it.
        if ("待配送".equals(order.getOrderStatus())) {
            final PeopleSelectDialog cueDialog = new PeopleSelectDialog(owner.fragment.getActivity(), R.style.dialog);
            cueDialog.setListener(new OrderConfirmCallback(this, cueDialog));
            cueDialog.show();
        } else if ("配送中".equals(order.getOrderStatus())) {
            owner.params = ApiRequests.getInstance().createDistributionAddressParams(owner.getOrder(position).getOrderId(), owner.getOrder(position).getVersion());
            owner.searchKey = ApiRequests.getInstance().getOrderDeliveryUrl();
            owner.postRequest(owner.params, owner.searchKey);
        } else if ("已送达".equals(order.getOrderStatus())) {

        }
    }
}
