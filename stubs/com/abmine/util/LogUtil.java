// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

/** The same log as Logger under another name. */
public class LogUtil {

	public static void log(String msg) {
		Logger.log(msg);
	}
}
