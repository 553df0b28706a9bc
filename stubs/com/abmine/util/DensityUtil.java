// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/** dp/px conversion, and text that falls back to a default when its value is empty. */
public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dp2px(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int dpToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Shows text when value is not empty, else def. */
	public static void setText(TextView view, String value, String text, String def) {
		view.setText(TextUtils.isEmpty(value) ? def : text);
	}

	public static void setTextOrDefault(TextView view, String value, String text, String def) {
		setText(view, value, text, def);
	}
}
