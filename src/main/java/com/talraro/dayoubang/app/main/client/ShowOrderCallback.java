/*
 * Reacts to the pay-success dialog by closing it and finishing the stored home activity if it is
 * still running. It then starts a fresh HomeActivity with goWhere set to intto_order and finishes
 * NowBuyA. The chosen position is ignored, and DybApplication.homeActivity must be non-null.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.Intent;

import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.constant.DybApplication;

class ShowOrderCallback implements PaySuccessListener {

    final BroadcastDialogReceiver receiver;
    final PaySuccessDialog dialog;

    ShowOrderCallback(BroadcastDialogReceiver receiver, PaySuccessDialog dialog) {
        this.receiver = receiver;
        this.dialog = dialog;
    }

    @Override
    public void onPaySuccessSelected(int position) {
        dialog.dismiss();
        if (!DybApplication.homeActivity.isFinishing()) {
            DybApplication.homeActivity.finish();
        }
        Intent intent = new Intent(receiver.activity, HomeActivity.class);
        intent.putExtra("goWhere", "intto_order");
        receiver.activity.startActivity(intent);
        receiver.activity.finish();
    }

}
