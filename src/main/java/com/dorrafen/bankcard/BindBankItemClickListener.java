/*
 * Records the tapped row's card as "current_bindBank" and refreshes the list so its radio shows
 * checked. It then closes through DismissRunnable after 300 ms.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class BindBankItemClickListener implements View.OnClickListener {
	private BindBankAdapter adapter;

	BindBankItemClickListener(BindBankAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		adapter.page.app.putCache("current_bindBank", view.getTag());
		adapter.notifyDataSetChanged();
		adapter.page.postDelayed(new DismissRunnable(this), 300L);
	}
}
