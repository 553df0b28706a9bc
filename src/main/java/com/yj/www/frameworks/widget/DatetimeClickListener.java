/*
 * Opens the view's picker when the view is clicked.
 */
package com.yj.www.frameworks.widget;

import android.view.View;

class DatetimeClickListener implements View.OnClickListener {

	private DatetimeEditText view;

	DatetimeClickListener(DatetimeEditText view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.showDialog();
	}
}
