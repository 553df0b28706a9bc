/*
 * Confirms a single-choice address dialog. It stores the checked row in NowBuyA.addressIndex and
 * posts message 100, which NowBuyHandler uses to show that address.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.abmine.util.Logger;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final NowBuyA activity;

    ConfirmDialogListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.debug("i" + which);
        // Reads the checked list row, because which is the pressed button and not the chosen
        // address.
        activity.addressIndex = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        activity.handler.sendEmptyMessage(100);
        dialog.dismiss();
    }

}
