/*
 * Sends a delete request for one order row when tapped. It sets actionType 0 on the shared
 * adapter, fills requestParams with the order's id and version and requestUrl with the delete
 * address, then calls sendRequest.
 */
package com.talraro.dayoubang.app.order.client;

import android.view.View;

import com.talraro.dayoubang.constant.ApiRequests;

/**
 * 删除订单
 */
class OrderRefreshClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int position;

    OrderRefreshClickListener(OrderListAdapter mOrderListAdapter, int index) {
        adapter = mOrderListAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {

        // actionType 0 makes OrderResponseHandler report the reply as a delete and refresh the
        // fragment on code 10000.
        adapter.actionType = 0;
        adapter.requestParams = ApiRequests.getInstance()
                .createOrderItemDeleteParams(adapter.getOrder(position)
                                                     .getOrderId(),
                                            adapter.getOrder(position).getVersion());
        adapter.requestUrl = ApiRequests.getInstance()
                .getOrderDeleteUrl();
        adapter.sendRequest(adapter.requestParams, adapter.requestUrl);
    }

}
