/*
 * WithdrawResultPage posts this five seconds after showing its result. It calls
 * ActivityCloser.dismissLoading and then finishes the activity.
 */
package com.dorrafen.bankcard;

import com.dorrafen.micropay.util.ActivityCloser;

final class ResultFinishRunnable
        implements Runnable
{
    private WithdrawResultPage page;

    ResultFinishRunnable(WithdrawResultPage page)
    {
        this.page = page;
    }

    @Override
    public final void run()
    {
        ActivityCloser.dismissLoading();
        // The check skips finish() when the user has already closed the page with the close button
        // or back.
        if (!this.page.activity.isFinishing())
        {
            this.page.activity.finish();
        }
    }
}
