package com.talraro.dayoubang.app.frg_2.distribution;

import com.abmine.control.OnCallBackListener;
import com.talraro.dayoubang.constant.C;

class TabSelectedListener implements OnCallBackListener {

	final DisSingleManagementF fragment;

	TabSelectedListener(DisSingleManagementF dissinglemanagementf) {
		super();
		fragment = dissinglemanagementf;
	}

	@Override
	public void onTabSelected(int position) {
		// Tab 0 turns the home activity's tab 2 state on; other tabs turn it off.
		if(position == 0){
			C.homeActivity.setTabState(2, true);
		}else{
			C.homeActivity.setTabState(2, false);
		}
		fragment.loadTabData(position);
	}
}
