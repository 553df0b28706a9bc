package com.talraro.dayoubang.app.frg_1.distribution;

import android.view.View;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.fragment.distribution.PeopleSelectDialog;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.ApiRequests;

/**
 * Handles the action button of one order row; what it does depends on the adapter's current status
 * filter, not on the order itself.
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
        // Status "1" opens a picker dialog and the request is sent only once the user submits it.
        if ("1".equals(owner.status)) {
            final PeopleSelectDialog cueDialog = new PeopleSelectDialog(owner.fragment.getActivity(), R.style.dialog);
            cueDialog.setListener(new OrderConfirmCallback(this, cueDialog));
            cueDialog.show();
        } else if ("5".equals(owner.status)) {
            owner.params = ApiRequests.getInstance().createDistributionAddressParams(owner.getOrder(position).getOrderId(), owner.getOrder(position).getVersion());
            owner.searchKey = ApiRequests.getInstance().getOrderDeliveryUrl();
            owner.postRequest(owner.params, owner.searchKey);
        } else if ("2".equals(owner.status)) {

        }
    }
}
