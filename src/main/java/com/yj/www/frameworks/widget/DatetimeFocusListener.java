/*
 * Opens the view's picker when the view gains focus.
 */
package com.yj.www.frameworks.widget;

import android.view.View;

class DatetimeFocusListener implements View.OnFocusChangeListener {

	private DatetimeEditText view;

	DatetimeFocusListener(DatetimeEditText view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.showDialog();
		}
	}
}
