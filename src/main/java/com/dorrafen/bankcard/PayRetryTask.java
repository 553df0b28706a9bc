/*
 * Delayed retry task: marks the page as polling, then sends a queryTradeInfo request for the
 * current trade with a progress indicator.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

/** 支付查询轮询任务 */
final class PayRetryTask implements Runnable {
    private BankCardBindPage page ;

    PayRetryTask(BankCardBindPage page){
        this.page = page;
    }

    @Override
    public final void run() {
        page.polling = true;
        page.postRequestWithProgress(SdkClient
                .queryTradeInfo(page.tradeInfo.tradeNo),
                true);
    }
}
