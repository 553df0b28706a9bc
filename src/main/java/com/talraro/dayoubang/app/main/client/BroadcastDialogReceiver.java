/*
 * Broadcast receiver that shows a PaySuccessDialog over NowBuyA. The dialog's choice is handled by
 * ShowOrderCallback.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;

class BroadcastDialogReceiver extends BroadcastReceiver {

    final NowBuyA activity;

    BroadcastDialogReceiver(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this exact action string triggers the dialog; any other action is ignored.
        if (intent.getAction().equals("发送广播")) {
            // The dialog is skipped when NowBuyA is not the top activity, so it never appears over
            // another screen.
            if (NetUtil.isTopActivity(activity, "com.talraro.dayoubang.app.main.client.NowBuyA")) {
                PaySuccessDialog dialog = new PaySuccessDialog(activity, R.style.dialog);
                dialog.setListener(new ShowOrderCallback(this, dialog));
                dialog.show();
            }
        }
    }

}
