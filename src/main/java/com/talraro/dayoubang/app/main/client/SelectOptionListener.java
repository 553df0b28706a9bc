/*
 * Dialog click listener that only logs the index of the clicked item. It changes no NowBuyA state
 * and does not dismiss the dialog itself.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;

import com.abmine.util.Logger;

class SelectOptionListener implements DialogInterface.OnClickListener {

    final NowBuyA activity;

    SelectOptionListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.debug("i" + which);
    }

}
