/*
 * Caches the trade amount under PAY_MONEY, then has ActivityCloser show the pay result for the
 * page's context.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

/** 记录支付金额并交给 ActivityCloser 处理 */
final class PayAmountNotifier implements Runnable {
    private BankCardBindPage page;

    PayAmountNotifier(BankCardBindPage page){
        this.page = page;
    }

    @Override
    public final void run() {
        page.app.putCache("PAY_MONEY", page.tradeInfo.tradeAmount);
        ActivityCloser.showPayResult(page.getContext());
    }
}
