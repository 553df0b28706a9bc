/*
 * Negative-button handler for the date picker alert. It takes no action, and the alert closes
 * itself after the click.
 */
package com.talraro.dayoubang.app.order.client;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final TimeFieldClickListener parent;

	CancelClickListener(TimeFieldClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
