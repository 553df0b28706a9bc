// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.time;

import android.app.Activity;

/** The screen height of an activity's display, in pixels. */
public class ScreenMetrics {

	private final Activity activity;

	public ScreenMetrics(Activity activity) {
		this.activity = activity;
	}

	public int getSize() {
		return activity.getResources().getDisplayMetrics().heightPixels;
	}
}
