/*
 * Flattens the top-level entries of a JSON object into a string-to-string HashMap, turning each
 * value into text according to its type.
 */
package com.dorrafen.www.data.framework.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class MapUtil {

    @SuppressWarnings("unused")
    public static Map<String, String> transfer(JSONObject jobj) {
        // A null jobj yields an empty map.
        Map<String, String> map = new HashMap<String, String>();
        if (jobj != null) {
            for (Iterator iterator = jobj.keys(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                Object value = jobj.opt(key);
                if (value == null) {
                    // null values are skipped
                } else if (value instanceof Double) {
                    // Doubles are narrowed to float first, so 3.14159265358979 is stored as
                    // "3.1415927".
                    map.put(key, String.valueOf(((Double) value).floatValue()));
                } else if (value instanceof Integer || value instanceof Float
                        || value instanceof Long) {
                    map.put(key, value.toString());
                } else if (value instanceof String) {
                    map.put(key, (String) value);
                } else {
                    // Booleans, JSONObject.NULL and nested objects or arrays land here as their
                    // toString text; JSONObject.NULL becomes "null".
                    map.put(key, value.toString());
                }
            }
        }
        return map;
    }
}
