/*
 * Empties LoginA's password field each time the field this listener is attached to gains focus.
 */
package com.talraro.dayoubang.app.main;

import android.view.View;

class FocusClearListener implements View.OnFocusChangeListener {
	final LoginA activity;

	FocusClearListener(LoginA loginA) {
		activity = loginA;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.passwordEdit.setText("");
		}
	}
}
