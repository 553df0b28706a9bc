/*
 * When the logout dialog is confirmed, opens LoginA, finishes the main activity held on
 * DybApplication unless it is already finishing, and then finishes the MainItemA that showed the
 * dialog.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;
import android.content.Intent;

import com.talraro.dayoubang.app.main.LoginA;
import com.talraro.dayoubang.constant.DybApplication;

class LogoutClickListener implements DialogInterface.OnClickListener
{
	
	final MainItemA activity;
	
	LogoutClickListener(final MainItemA activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		Intent intent = new Intent(activity, LoginA.class);
		activity.startActivity(intent);
		DybApplication.getInstance2();
		if (!DybApplication.mainActivity.isFinishing())
		{
			DybApplication.getInstance2();
			DybApplication.mainActivity.finish();
		}
		activity.finish();
	}
}
