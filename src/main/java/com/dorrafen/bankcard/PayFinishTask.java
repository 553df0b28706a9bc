package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class PayFinishTask
    implements Runnable
{
    private PayVerifyView owner;

    PayFinishTask(PayVerifyView payverifyview)
    {
        super();
        owner = payverifyview;
    }

    @Override
    public final void run()
    {
        PayVerifyView payverifyview = owner;
        payverifyview.app.putCache("PAY_MONEY", Double.valueOf(payverifyview.tradeInfo.tradeAmount));
        ActivityCloser.showPayResult(payverifyview.getContext());
    }
}
