/*
 * Shows a toast on the card-number page saying only the verified user's own card can be bound.
 */
package com.dorrafen.bankcard;

import android.view.View;

final class TipClickListener implements View.OnClickListener {

	private CardNoPage page;
	
	TipClickListener(CardNoPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		page.showToast("为了保证账户资金安全，只能绑定认证用户本人的银行卡");
	}
}
