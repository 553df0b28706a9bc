/*
 * Positive button of the confirm alert. It keeps the form values read when the alert was built. On
 * click it closes the alert, then mode 1 updates dialog.address using its id and version, and any
 * other mode adds a new address. areaId is read from the dialog at click time.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

	final int mode;
	final String contact;
	final String phone;
	final String address;
	final EditAddressDialog dialog;

	ConfirmClickListener(EditAddressDialog dialog, int mode, String contact,
			String phone, String address) {
		this.dialog = dialog;
		this.mode = mode;
		this.contact = contact;
		this.phone = phone;
		this.address = address;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (mode == 1) {
			// for update
			this.dialog.updateAddress(this.dialog.address.getId(),
					this.dialog.address.getVersion(), contact, phone, address,
					this.dialog.areaId);
		} else {
			// for add
			this.dialog.addAddress(contact, phone, this.dialog.areaId, address);

		}
	}

};
