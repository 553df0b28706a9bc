package com.yj.www.frameworks.util;

import java.util.Random;

/**
 * 随机数字串
 */
public class RandomUtil {

    private static final Random random = new Random();

    /**
     * @param length 位数
     */
    public static String randomDigits(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
