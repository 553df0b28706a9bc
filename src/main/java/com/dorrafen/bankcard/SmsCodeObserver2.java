/*
 * Content observer that fills a verification-code field from incoming SMS. On each change it
 * queries the unread inbox newest first and takes the top message. If that message's body has a
 * colon and contains a fixed keyword, it copies the six characters after the first colon into the
 * given EditText.
 */
package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

import com.dorrafen.page.BasePage;

/**
 * 自动获取短信验证
 */
 final class SmsCodeObserver2 extends ContentObserver {
    private Activity hostActivity = null;
    private String lastCode = "";
    private EditText codeInput = null;

    public SmsCodeObserver2(BasePage page, Activity activity, Handler handler,
            EditText codeInput) {
        super(handler);
        this.hostActivity = activity;
        this.codeInput = codeInput;

    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        try {
            // Only unread messages are read, sorted by date descending, so the first row is the
            // newest one; the query needs permission to read SMS.
            Cursor cur = hostActivity.managedQuery(
                    Uri.parse("content://sms/inbox"), new String[] { "_id",
                            "address", "body", "read" }, "read=?",
                    new String[] { "0" }, "date desc");
            if (cur != null) {
                cur.moveToFirst();
                if (cur.moveToFirst()) {
                    String number = cur.getString(cur
                            .getColumnIndex("body"));
                    // For a body such as "code:123456" the colon at index 4 gives substring(5,
                    // 11), which is "123456"; fewer than six characters after the colon throws,
                    // and the catch below swallows the error.
                    int index = number.indexOf(':');
                    if (index != -1 && number.indexOf("易极付") != -1) {
                        // 验证码为冒号后的6位字符
                        lastCode = number.substring(index + 1,
                                index + 7);
                        codeInput.setText(lastCode);
                    }
                    // This line is logged for the newest unread message whether or not a code was
                    // found in it.
                    Log.i("sms", new StringBuilder()
                            .append("detected yijifu sms code ").toString());
                }
            }

         } catch (Throwable th) {
	        // Any failure, such as a missing permission or a short body, is only printed.
	        th.printStackTrace();
         }
    }
}
