// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import android.util.Log;

/** Writes the app's log lines to android.util.Log under one tag. */
public class Logger {

	private static final String TAG = "dayoubang";

	public static void log(String msg) {
		Log.i(TAG, "" + msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, "" + msg);
	}

	public static void d(String msg) {
		debug(msg);
	}

	public static void info(String msg) {
		log(msg);
	}

	public static void warn(String msg) {
		Log.w(TAG, "" + msg);
	}
}
