/*
 * Closes the pay-success dialog after the user picks an option and asks the order fragment to
 * reload its orders. The receiver and the dialog are fixed when AnnouncementReceiver builds this
 * listener.
 */
package com.talraro.dayoubang.app.order.client;

import com.talraro.dayoubang.app.main.client.PaySuccessDialog;
import com.talraro.dayoubang.app.main.client.PaySuccessListener;

class AnnouncementDialogListener implements PaySuccessListener {

    final AnnouncementReceiver receiver;

    final PaySuccessDialog dialog;

    AnnouncementDialogListener(AnnouncementReceiver receiver, PaySuccessDialog dialog) {

        super();
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onPaySuccessSelected(int which) {

        // The selected index is not read, so every choice takes the same path: dismiss first, then
        // onRefresh on the receiver's fragment.
        dialog.dismiss();

        receiver.fragment.onRefresh();
    }
}
