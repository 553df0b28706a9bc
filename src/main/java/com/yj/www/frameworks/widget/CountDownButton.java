/*
 * A Button that, on startCountDown, remembers its label, disables itself and starts a
 * CountDownTickTimer of 60000 ms that ticks every 1000 ms.
 */
package com.yj.www.frameworks.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

public class CountDownButton extends Button {

	private CountDownTimer timer;
	String originalText;
	boolean counting = false;

	public CountDownButton(Context context) {
		super(context);
		initTimer();
	}

	public CountDownButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initTimer();
	}

	private void initTimer() {
		this.timer = new CountDownTickTimer(this, 60000, 1000);
	}

	public void startCountDown() {
		// Cancelling first means a repeated call restarts the countdown from the full minute.
		this.timer.cancel();
		this.originalText = getText().toString();
		setEnabled(false);
		counting = true;
		this.timer.start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling on detach stops the ticks once the button leaves the window.
		this.timer.cancel();
		super.onDetachedFromWindow();
	}

}
