/*
 * Click handler for the guide's last-page button; it calls goToLogo on the guide activity reached
 * through the adapter.
 */
package com.talraro.dayoubang.app.main;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;

	GuideFinishClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.goToLogo();
	}
}
