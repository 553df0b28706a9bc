package com.talraro.dayoubang.tools;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * Dialog button handler that opens the login screen and closes the main activity.
 */
class LoginRedirectListener implements android.content.DialogInterface.OnClickListener
{

	final MyPushReceiver pushReceiver;
    final Context context;

	LoginRedirectListener(MyPushReceiver myPushReceiver, Context context)
    {
        super();
		pushReceiver = myPushReceiver;
        this.context = context;
    }

	@Override
	public void onClick(DialogInterface dialog, int which)
    {
		Intent loginIntent = new Intent(LoginRedirectListener.this.context, LoginA.class);
		// NEW_TASK is needed since the context may not be an activity; CLEAR_TOP drops screens
		// above an existing login.
		loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(loginIntent);
		// Guarded so finish is not called twice on an activity that is already closing, nor on
		// none when the push started the app.
		if(DybApplication.getInstance2().mainActivity != null && !DybApplication.getInstance2().mainActivity.isFinishing())
			DybApplication.getInstance2().mainActivity.finish();
    }
}
