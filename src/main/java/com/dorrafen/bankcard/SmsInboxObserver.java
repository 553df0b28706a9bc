/*
 * Fills the verification code field from an incoming text message. When the SMS provider reports a
 * change, onChange queries the inbox for unread messages newest first and looks only at the top
 * one. If its body contains a colon and a fixed marker text, the six characters after the first
 * colon are copied into the field.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class SmsInboxObserver extends ContentObserver {
	private EditText codeField;
	private String smsCode;
	private Activity activity;

	public SmsInboxObserver(SmsVerifyPage page, Activity activity,
			Handler handler, EditText editText) {
		super(handler);
		smsCode = "";
		codeField = null;
		this.activity = null;
		this.activity = activity;
		codeField = editText;
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		try {
			Cursor cursor = activity
					.managedQuery(
							Uri.parse("content://sms/inbox"),
							new String[] { "_id", "address", "body", "read" },
							"read=?",
							new String[] { "0" },
							(new StringBuilder("date")).append(" desc")
									.toString());
			if (cursor != null) {
				cursor.moveToFirst();
				if (cursor.moveToFirst()) {
					String body = cursor.getString(cursor
							.getColumnIndex("body"));
					int i = body.indexOf(':');
					// 取冒号后的 6 位作为验证码
					if (i != -1
							&& body
									.indexOf("\u6613\u6781\u4ED8") != -1) {
						// Assumes at least six characters follow the colon; a shorter body throws
						// StringIndexOutOfBoundsException, which the catch below swallows along
						// with any query failure.
						smsCode = body.substring(i + 1, i + 7);
						codeField.setText(smsCode);
					}
					Log.i("sms", "detected yijifu sms code ");
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

}
