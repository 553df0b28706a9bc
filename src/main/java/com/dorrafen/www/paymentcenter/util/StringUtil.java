package com.dorrafen.www.paymentcenter.util;

import com.dorrafen.www.data.framework.util.OrderNoUtil;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 生成新的交易号
     */
    public static String genTradeNo() {
        return OrderNoUtil.generateOne();
    }
}
