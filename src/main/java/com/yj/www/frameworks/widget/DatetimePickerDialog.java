/*
 * The date picker that a DatetimeEditText opens; its buttons are set by the view.
 */
package com.yj.www.frameworks.widget;

import android.app.DatePickerDialog;
import android.content.Context;

class DatetimePickerDialog extends DatePickerDialog {

	DatetimePickerDialog(DatetimeEditText view, Context context, OnDateSetListener listener,
			int year, int month, int dayOfMonth) {
		super(context, listener, year, month, dayOfMonth);
	}

	/**
	 * 格式化为yyyy-MM-dd, month从0开始
	 */
	static String format(int year, int month, int dayOfMonth) {
		return String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth);
	}
}
