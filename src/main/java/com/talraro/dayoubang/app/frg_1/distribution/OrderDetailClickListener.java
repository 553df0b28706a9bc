/*
 * Opens the order details screen for one list row, passing the order at that row's position as the
 * "listItem" extra.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.app.fragment.distribution.DisOrderDetailsA;

class OrderDetailClickListener implements View.OnClickListener {

	final OrderListAdapter adapter;
	final int position;

	OrderDetailClickListener(OrderListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The position is fixed when the row is bound, but the order is read from the adapter's
		// current list at click time.
		Intent intent = new Intent(adapter.fragment.getActivity(),
				DisOrderDetailsA.class);
		intent.putExtra("listItem", adapter.getOrder(position));
		adapter.fragment.startActivity(intent);
	}

}
