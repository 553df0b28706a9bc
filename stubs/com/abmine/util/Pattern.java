// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

public class Pattern {

	public static boolean isNumeric(String s) {
		return NumberUtil.isNumber(s);
	}
}
