/*
 * A dialog button handler that only dismisses the dialog it belongs to. The stored activity is
 * never read in onClick.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final MyInformationA activity;

	DismissClickListener(MyInformationA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
