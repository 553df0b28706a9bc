/*
 * Listens for a broadcast and, when the fragment is on screen, pops a PaySuccessDialog styled with
 * R.style.dialog. The dialog gets an AnnouncementDialogListener that holds this receiver, and that
 * listener later reaches the fragment through it to refresh the list.
 */
package com.talraro.dayoubang.app.order.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.client.PaySuccessDialog;

class AnnouncementReceiver extends BroadcastReceiver {

    final MyOrderF fragment;


    AnnouncementReceiver(MyOrderF fragment) {

        super();

        this.fragment = fragment;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // The dialog is shown only when the action matches and fragment.isVisible() returns true.
        if (intent.getAction().equals("\u53d1\u9001\u5e7f\u64ad") && fragment.isVisible()) {

            final PaySuccessDialog dialog = new PaySuccessDialog(fragment.getActivity(),
                                                                 R.style.dialog);

            // The listener needs this receiver, to reach its fragment, and the dialog, so it can
            // dismiss it.
            dialog.setListener(new AnnouncementDialogListener(this, dialog));

            dialog.show();
        }
    }
}
