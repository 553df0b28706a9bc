/*
 * Choosing any radio button other than radio_0 opens LoginA and finishes MainA, so only radio_0
 * keeps the user on this screen.
 */
package com.talraro.dayoubang.app.main;

import android.content.Intent;
import android.widget.RadioGroup;

import com.talraro.dayoubang.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainA activity;

	TabCheckListener(MainA mainA) {
		activity = mainA;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (R.id.radio_0 != checkedId) {
			Intent intent = new Intent(activity, LoginA.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
