// Stand-in for the com.abmine in-house utility kit (not served by any registry): only the members the app calls.
package com.abmine.util;

import org.json.JSONObject;

public class JsonUtil {

	/** The value under key as text; "" when the object or the key is missing or null. */
	public static String getString(JSONObject json, String key) {
		if (json == null || key == null || json.isNull(key)) {
			return "";
		}
		return json.optString(key, "");
	}
}
