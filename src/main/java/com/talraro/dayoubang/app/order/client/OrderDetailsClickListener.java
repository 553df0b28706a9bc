/*
 * Opens OrderDetailsA for one order row, passing the order object as the Serializable extra
 * listItem and starting the activity from the adapter's fragment.
 */
package com.talraro.dayoubang.app.order.client;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 订单详细
 */
class OrderDetailsClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int position;

    OrderDetailsClickListener(OrderListAdapter mOrderListAdapter, int index) {
        adapter = mOrderListAdapter;
        position = index;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(adapter.fragment.getActivity(),
                                   OrderDetailsA.class);

        // The cast needs the order class to implement Serializable; otherwise the tap fails with
        // ClassCastException.
        intent.putExtra("listItem",
                        (Serializable) adapter.orders.get(position));

        adapter.fragment.startActivity(intent);
    }

}
