/*
 * Handles the list's close button by opening page 12 and then closing through ActivityCloser, in
 * that order.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.page.PageFactory;

final class BindBankCloseListener implements View.OnClickListener {
	private BindBankListPage page;

	BindBankCloseListener(BindBankListPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		PageFactory.openPage(page.activity, 12);
		ActivityCloser.close();
	}
}
