/*
 * Deferred status poll: it marks the page as having a query pending, then sends a trade query for
 * that trade number with progress shown.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class DelayedQueryTask implements Runnable {
	private PayPasswordPage page;
	
	DelayedQueryTask(PayPasswordPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.pendingQuery = true;
		page.postRequestWithProgress(SdkClient.queryTradeInfo(page.tradeDetail.tradeNo), true);
	}

}
