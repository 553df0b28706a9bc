/*
 * Runs a once-per-second countdown on RegistA's get-code button, rescheduling itself until
 * activity.countdown reaches zero, then restores the button's label.
 */
package com.talraro.dayoubang.app.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class CountdownHandler2 extends Handler {
	final RegistA activity;

	CountdownHandler2(RegistA registA) {
		activity = registA;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.countdown > 0) {
			// Example: countdown 60 posts a delayed message, drops to 59 and shows "59S"; at 0
			// nothing is posted, so the loop stops.
			sendEmptyMessageDelayed(activity.countdown--, 1000);
			Log.e("time", "" + activity.countdown);
			activity.getCodeButton.setText(activity.countdown + "S");
		}
		else {
			activity.getCodeButton.setText("获取验证码");
		}
	}
}
