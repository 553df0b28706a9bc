/*
 * Forwards tab-bar selections to the fragment's loadTabData. Selecting tab 0 makes the home
 * activity's badge at index 2 visible, and any other tab hides it.
 */
package com.talraro.dayoubang.app.frg_2.distribution;

import com.abmine.control.OnCallBackListener;
import com.talraro.dayoubang.constant.DybApplication;

class TabSelectedListener implements OnCallBackListener {

	final DisSingleManagementF fragment;

	TabSelectedListener(DisSingleManagementF fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onCallBack(int position) {
		if(position == 0){
			DybApplication.homeActivity.setBadgeVisible(2, true);
		}else{
			DybApplication.homeActivity.setBadgeVisible(2, false);
		}
		fragment.loadTabData(position);
	}
}
