// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list that holds SliderView rows; the rows do their own swiping. */
public class SilderListView extends ListView {

	public SilderListView(Context context) {
		super(context);
	}

	public SilderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
