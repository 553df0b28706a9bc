package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class AutoQueryTask
    implements Runnable
{
    private PayVerifyView owner;

    AutoQueryTask(PayVerifyView payverifyview)
    {
        super();
        owner = payverifyview;
    }

    @Override
    public final void run()
    {
        owner.autoQuery = true;
        owner.postRequestWithProgress(SdkClient.queryTradeInfo(owner.tradeInfo.tradeNo), true);
    }
}
