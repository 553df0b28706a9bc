package com.dorrafen.bankcard;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;

final class SmsCodeObserver extends ContentObserver
{
    private Activity activity;
    private String lastCode;
    private EditText codeField;

    public SmsCodeObserver(PayVerifyView page, Activity activity, Handler handler, EditText codeField)
    {
    	super(handler);
        this.activity = null;
        lastCode = "";
        this.codeField = null;
        this.activity = activity;
        this.codeField = codeField;
    }

    @Override
	public final void onChange(boolean selfChange)
    {
        super.onChange(selfChange);
        try
        {
            Cursor cursor = activity.managedQuery(Uri.parse("content://sms/inbox"), new String[] {
                "_id", "address", "body", "read"
            }, "read=?", new String[] {
                "0"
            }, "date desc");
            if(cursor != null)
            {
                cursor.moveToFirst();
                if(cursor.moveToFirst())
                {
                    String body = cursor.getString(cursor.getColumnIndex("body"));
                    int i = body.indexOf(':');
                    // the six characters after the first colon are taken as the code
                    if(i != -1 && body.indexOf("\u6613\u6781\u4ED8") != -1)
                    {
                        lastCode = body.substring(i + 1, i + 7);
                        codeField.setText(lastCode);
                    }
                    Log.i("sms", "detected paysvc sms code ");
                }
            }
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }
}
