// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.content.Context;
import android.preference.PreferenceManager;

/** Reads the app's default shared preferences; a missing key reads as null. */
public class PreferenceUtil {

	public static String getString(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
	}

	public static String getValue(Context context, String key) {
		return getString(context, key);
	}
}
