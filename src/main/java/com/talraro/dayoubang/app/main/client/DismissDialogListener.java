/*
 * Dialog button listener that logs the clicked button index and closes the dialog. It changes no
 * NowBuyA state.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;

import com.abmine.util.Logger;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final NowBuyA activity;

    DismissDialogListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.debug("i" + which);
        dialog.dismiss();
    }

}
