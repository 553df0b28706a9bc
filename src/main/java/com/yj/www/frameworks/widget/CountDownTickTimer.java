/*
 * Shows the seconds left on a CountDownButton each tick, and gives the button back its label and
 * enables it when the time is up.
 */
package com.yj.www.frameworks.widget;

import android.os.CountDownTimer;

class CountDownTickTimer extends CountDownTimer {

	private CountDownButton button;

	CountDownTickTimer(CountDownButton button, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.button = button;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		button.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		button.setText(button.originalText);
		button.setEnabled(true);
		button.counting = false;
	}
}
