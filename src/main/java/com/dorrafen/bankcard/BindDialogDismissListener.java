/*
 * Runs when the dialog from ActivityCloser.showBankDialog closes. It reloads bindInfo from the
 * "current_bindBank" cache and redraws the card details. It then requests the supported-bank list
 * again, so that WithdrawPage.handleRequestError rewrites the limit text for the newly chosen
 * card.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.SdkClient;

final class BindDialogDismissListener
        implements DialogInterface.OnDismissListener
{
    private WithdrawPage page;

    BindDialogDismissListener(WithdrawPage page)
    {
        this.page = page;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        page.bindInfo = (CardBindInfo) page.app.getCache("current_bindBank");
        page.showBankInfo();
        page.postRequest(SdkClient.querySupportBank(null, "2"));
    }
}
