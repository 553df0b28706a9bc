package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class PayFinishTask
    implements Runnable
{
    private PayVerifyView owner;

    PayFinishTask(PayVerifyView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        PayVerifyView page = owner;
        page.app.putCache("PAY_MONEY", Double.valueOf(page.tradeInfo.tradeAmount));
        ActivityCloser.showPayResult(page.getContext());
    }
}
