/*
 * Click listener that finishes the given HelpA activity.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;

class HelpFinishListener implements View.OnClickListener {

	final HelpA helpActivity;

	HelpFinishListener(HelpA helpActivity) {
		this.helpActivity = helpActivity;
	}

	@Override
	public void onClick(View v) {
		helpActivity.finish();
	}

}
