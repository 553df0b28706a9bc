/*
 * Drives a one-second countdown on GetPwdEditA's sendCodeText, each message queuing the next until
 * countdown reaches zero, then restoring the send label.
 */
package com.talraro.dayoubang.app.main;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * 倒计时
 */
class CountdownHandler extends Handler {
	final GetPwdEditA editor;

	CountdownHandler(GetPwdEditA editor) {
		super();
		this.editor = editor;
	}

	@Override
	public void handleMessage(Message msg) {
		if(editor.countdown > 0) {
			// With countdown 3: queues a message, drops it to 2 and shows 2S.
			sendEmptyMessageDelayed(editor.countdown--, 1000);	
			Log.e("time", ""+editor.countdown);
			editor.sendCodeText.setText(editor.countdown+"S");
		} else {
			editor.sendCodeText.setText("点击发送");
		}
	}
}
