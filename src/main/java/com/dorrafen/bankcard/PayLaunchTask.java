/*
 * Caches the trade amount as a Double under "PAY_MONEY", then opens the pay result screen from the
 * page's context.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class PayLaunchTask implements Runnable {
	private PayPasswordPage page;
	
	PayLaunchTask(PayPasswordPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.app.putCache("PAY_MONEY", Double.valueOf(page.tradeDetail.tradeAmount));
		ActivityCloser.showPayResult(page.getContext());		
	}
}
