package com.talraro.dayoubang.app.frg_0.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the payment choice once the mall has taken the payment's result.
 */
class PayResultReceiver extends BroadcastReceiver {

	final PaymentTypeA owner;

	PayResultReceiver(PaymentTypeA owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Payment.ACTION_NAME.equals(intent.getAction())) {
			owner.finish();
		}
	}
}
