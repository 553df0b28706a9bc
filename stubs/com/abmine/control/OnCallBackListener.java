// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

/** Told the position of the tab chosen on an IndicatorTabBar. */
public interface OnCallBackListener {
	void onCallBack(int position);
}
