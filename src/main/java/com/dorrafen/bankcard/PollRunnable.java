package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

/** 支付查询轮询任务 (CardPayVerifyPage) */
final class PollRunnable implements Runnable {
	private CardPayVerifyPage page;

	PollRunnable(CardPayVerifyPage page) {
		this.page = page;
	}

	@Override
	public final void run() {
		page.polling = true;
		page.postRequestWithProgress(SdkClient.queryTradeInfo(page.tradeDetail.tradeNo), true);
	}
}
