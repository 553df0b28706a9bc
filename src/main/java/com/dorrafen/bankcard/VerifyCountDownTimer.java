/*
 * Counts down 60 seconds in one-second ticks for BankCardBindPage's send-code button. Each tick
 * keeps the button disabled and grey with the seconds left; at the end it is re-enabled, turned
 * green and given its plain label back.
 */
package com.dorrafen.bankcard;

import android.os.CountDownTimer;

//验证码计时器
 final class VerifyCountDownTimer extends CountDownTimer {
	private BankCardBindPage page;
	
    public VerifyCountDownTimer(BankCardBindPage page, long millisInFuture, long countDownInterval) {
        super(60000, 1000);
        this.page = page;
    }

    public void onFinish() {
    	page.sendCodeButton.setEnabled(true);
    	page.sendCodeButton.setText("\u3000获取验证码\u3000");
    	page.sendCodeButton.setBackgroundColor(0xFF41A62E);
    }
    public void onTick(long millisUntilFinished) {
    	page.sendCodeButton.setEnabled(false);
    	// The seconds come from integer division, e.g. 42300 ms left shows "(42)".
    	page.sendCodeButton.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
    	page.sendCodeButton.setBackgroundColor(0xFFBEBEBE);
    }
}
