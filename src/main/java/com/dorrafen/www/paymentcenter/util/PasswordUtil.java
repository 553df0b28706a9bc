/*
 * Encrypts a payment password through AppSecretTool2 with a configured key; null or empty input
 * returns an empty string.
 */
package com.dorrafen.www.paymentcenter.util;

import android.text.TextUtils;

import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.config.Variables;

public class PasswordUtil {
    /**
     * 加密支付密码
     */
    public static String entryPassword(String password) {
        return TextUtils.isEmpty(password) ? "" : AppSecretTool2.entryPassword(Variables.OPENAPI_SECURITY_KEY, password);
    }
}
