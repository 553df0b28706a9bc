package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.SdkClient;

final class AutoQueryTask
    implements Runnable
{
    private PayVerifyView owner;

    AutoQueryTask(PayVerifyView owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.autoQuery = true;
        owner.postRequestWithProgress(SdkClient.queryTradeInfo(owner.tradeInfo.tradeNo), true);
    }
}
