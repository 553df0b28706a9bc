/*
 * Builds order numbers from the current time, cut or extended to a requested length.
 */
package com.dorrafen.www.data.framework.util;

import com.yj.www.frameworks.util.RandomUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderNoUtil {
    /**
     * 14 and 17 match the pattern's length up to seconds and up to milliseconds.
     */
    private final static int min_len = 14;
    private final static int max_len = 17;
    private static SimpleDateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    }

    public static String generateOne() {
        return generateOne(max_len);
    }

    /**
     * @param len 长度,小于14时按14处理,超过17的部分用d.a补足
     */
    public static String generateOne(int len) {
        String dateId = "";
        if (len < min_len) {
            len = min_len;
        } else if (len > max_len) {
            // len 20 gives the 17-character timestamp plus RandomUtil.randomDigits(3); len 10 is raised to 14.
            dateId = RandomUtil.randomDigits(len - max_len);
            len = max_len;
        }
        dateId = dateFormat.format(new Date()).substring(0, len) + dateId;
        return dateId;
    }
}
