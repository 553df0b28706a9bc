/*
 * Dialog button listener that opens the ReceivingAddressA screen from NowBuyA, whichever button
 * was pressed, so the user can manage receiving addresses.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.app.frg_3.client.ReceivingAddressA;

class AddressPickListener implements DialogInterface.OnClickListener {

    final NowBuyA activity;

    AddressPickListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ReceivingAddressA.class);
        activity.startActivity(intent);
    }


}
