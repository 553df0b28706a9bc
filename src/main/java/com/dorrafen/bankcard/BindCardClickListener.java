/*
 * Click handler for the withdraw page's prompt that shows when no card is bound. It opens page 12
 * through PageFactory in the withdraw page's activity and then calls ActivityCloser.close.
 */
package com.dorrafen.bankcard;

import android.view.View;

import com.dorrafen.page.PageFactory;
import com.dorrafen.micropay.util.ActivityCloser;

final class BindCardClickListener
        implements View.OnClickListener
{
    private WithdrawPage page;

    BindCardClickListener(WithdrawPage page)
    {
        this.page = page;
    }

    @Override
    public final void onClick(View view)
    {
        PageFactory.openPage(this.page.activity, 12);
        ActivityCloser.close();
    }
}
