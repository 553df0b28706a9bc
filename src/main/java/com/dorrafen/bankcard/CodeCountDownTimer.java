package com.dorrafen.bankcard;

import android.os.CountDownTimer;

//验证码计时器 (CardPayVerifyPage)
final class CodeCountDownTimer extends CountDownTimer {
	private CardPayVerifyPage page;

	public CodeCountDownTimer(CardPayVerifyPage page, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.page = page;
	}

	public void onFinish() {
		page.sendCodeButton.setEnabled(true);
		page.sendCodeButton.setText("\u3000获取验证码\u3000");
		page.sendCodeButton.setBackgroundColor(0xFF41A62E);
	}

	public void onTick(long millisUntilFinished) {
		page.sendCodeButton.setEnabled(false);
		page.sendCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
		page.sendCodeButton.setBackgroundColor(0xFFBEBEBE);
	}
}
