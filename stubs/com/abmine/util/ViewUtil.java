// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.widget.TextView;

public class ViewUtil {

	/** Shows text when value is not empty, else def. */
	public static void setText(TextView view, String value, String text, String def) {
		DensityUtil.setText(view, value, text, def);
	}
}
