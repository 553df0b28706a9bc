/*
 * The picker's "设置" button: reads the picker and hands the date on as DatetimeDateSetHandler does.
 */
package com.yj.www.frameworks.widget;

import android.content.DialogInterface;
import android.widget.DatePicker;

class DatetimeSetClickListener implements DialogInterface.OnClickListener {

	private DatetimeEditText view;

	DatetimeSetClickListener(DatetimeEditText view) {
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		DatePicker picker = view.dialog.getDatePicker();
		new DatetimeDateSetHandler(view).onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
	}
}
