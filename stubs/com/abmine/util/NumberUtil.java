// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

public class NumberUtil {

	/** Whether s is a decimal number such as "12" or "3.50". */
	public static boolean isNumber(String s) {
		return s != null && s.trim().matches("[-+]?\\d+(\\.\\d+)?");
	}
}
