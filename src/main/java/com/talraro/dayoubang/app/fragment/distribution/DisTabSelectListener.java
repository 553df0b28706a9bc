package com.talraro.dayoubang.app.fragment.distribution;

import com.abmine.control.OnCallBackListener;

/**
 * Loads the status list of the tab picked in the tab bar.
 */
class DisTabSelectListener implements OnCallBackListener
{
	final DisMainF	fragment;
	
	DisTabSelectListener(DisMainF fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onCallBack(int position)
	{
		DisMainF.access$300(fragment, position);
	}
}
