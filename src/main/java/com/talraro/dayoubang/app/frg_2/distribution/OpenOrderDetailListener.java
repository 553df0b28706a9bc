/*
 * Opens the order detail activity for a list row and passes that row's order object under the
 * "Item" extra. The position is fixed when getView creates the listener.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import android.content.Intent;
import android.view.View;

import com.talraro.dayoubang.app.fragment.distribution.DisOrderDetailsA;

class OpenOrderDetailListener implements View.OnClickListener {
	final RefundOrderAdapter adapter;
	final int position;

	OpenOrderDetailListener(RefundOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), DisOrderDetailsA.class);
        intent.putExtra("Item", adapter.getOrder(position));
        adapter.fragment.startActivity(intent);
	}
}
