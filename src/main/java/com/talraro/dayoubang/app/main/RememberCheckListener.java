/*
 * Copies a compound button's checked state into LoginA.rememberPwd: true when checked, false when
 * unchecked.
 */
package com.talraro.dayoubang.app.main;

import android.widget.CompoundButton;

class RememberCheckListener implements CompoundButton.OnCheckedChangeListener {
	final LoginA activity;

	RememberCheckListener(LoginA loginA) {
		activity = loginA;
	}

	@Override
	public void onCheckedChanged(CompoundButton b, boolean c) {
		activity.rememberPwd = c;
	}
}
