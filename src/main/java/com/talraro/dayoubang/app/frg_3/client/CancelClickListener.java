/*
 * Negative button of the confirm alert; the parameter shadows the field, so only the alert closes
 * and the edit form stays open.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final EditAddressDialog dialog;

	CancelClickListener(EditAddressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
