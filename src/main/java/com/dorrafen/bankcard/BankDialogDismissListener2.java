/*
 * When the bank-selection dialog closes, reloads the card cached under "current_bindBank" into the
 * page and redraws its card labels.
 */
package com.dorrafen.bankcard;

import android.content.DialogInterface;

import com.dorrafen.micropay.sdk.bean.CardBindInfo;

final class BankDialogDismissListener2 implements DialogInterface.OnDismissListener {
    private BankCardBindPage2 page;

    BankDialogDismissListener2(BankCardBindPage2 page) {
        this.page = page;
    }

    @Override public final void onDismiss(DialogInterface dialogInterface) {
        // 更新
        page.selectedCard = (CardBindInfo)page.app.getCache("current_bindBank");
        page.refreshCardViews();
    }
}
