/*
 * The picker's cancel button: tells the view's cancel listener, if any, and closes the picker.
 */
package com.yj.www.frameworks.widget;

import android.content.DialogInterface;

class DatetimeCancelClickListener implements DialogInterface.OnClickListener {

	private DatetimeEditText view;

	DatetimeCancelClickListener(DatetimeEditText view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (view.cancelListener != null) {
			view.cancelListener.onCancel();
		}
		dialog.dismiss();
	}
}
