/*
 * Compares two numeric strings as floats, returning -1, 0 or 1.
 */
package com.dorrafen.www.paymentcenter.util;

public class NumberUtil {
    public static int compare(String value1, String value2) {
        if (value1 == null) {
            throw new IllegalArgumentException();
        }

        // Unparseable text throws NumberFormatException.
        float v1 = Float.valueOf(value1);
        float v2 = Float.valueOf(value2);

        return v1 == v2 ? 0 : v1 > v2 ? 1 : -1;
    }
}
