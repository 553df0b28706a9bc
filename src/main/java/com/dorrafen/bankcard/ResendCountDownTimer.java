/*
 * Drives the resend button on SmsVerifyPage through a 60-second cooldown with one-second ticks.
 * Each tick disables the button and shows the seconds left, and onFinish re-enables it with its
 * label restored.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

final class ResendCountDownTimer extends CountDownTimer {
	private SmsVerifyPage owner;

	public ResendCountDownTimer(SmsVerifyPage page, long millisInFuture,
			long countDownInterval) {
		super(60000L, 1000L);
		owner = page;
	}

	@Override
	public final void onFinish() {
		owner.resendButton.setEnabled(true);
		owner.resendButton.setText("　获取验证码　");
		owner.resendButton.setBackgroundColor(0xff41a62e);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		owner.resendButton.setEnabled(false);
		// Integer division truncates, e.g. 59400 ms left shows as 59.
		owner.resendButton.setText((new StringBuilder("获取验证码("))
				.append(millisUntilFinished / 1000L).append(")").toString());
		owner.resendButton.setBackgroundColor(0xffbebebe);
	}
}
