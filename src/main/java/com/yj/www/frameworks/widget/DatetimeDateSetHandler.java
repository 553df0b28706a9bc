/*
 * The picker's own date-set callback: hands the picked date, as yyyy-MM-dd, to the view's
 * date-set listener, or writes it into the view when there is none.
 */
package com.yj.www.frameworks.widget;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatetimeDateSetHandler implements DatePickerDialog.OnDateSetListener {

	private DatetimeEditText view;

	DatetimeDateSetHandler(DatetimeEditText view) {
		this.view = view;
	}

	@Override
	public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
		String date = DatetimePickerDialog.format(year, month, dayOfMonth);
		if (view.dateSetListener != null) {
			view.dateSetListener.onDateSet(date);
		} else {
			view.setText(date);
		}
	}
}
