package com.talraro.dayoubang.app.order.client;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with the confirmed phone number.
 */
public class CallConfirmListener implements DialogInterface.OnClickListener {

	final Activity activity;
	final String phone;

	public CallConfirmListener(Activity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

}
