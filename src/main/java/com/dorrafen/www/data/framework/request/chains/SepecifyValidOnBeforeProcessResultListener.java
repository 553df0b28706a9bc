/*
 * Turns the response string into new text via two calls on a shared static Gson instance, the first
 * given clazz, then checks that text as a whole against the secret key.
 */
package com.dorrafen.www.data.framework.request.chains;

import com.google.gson.Gson;
import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.exception.ValidKeyException;

/**
 * 使用指定类来验签
 */
public class SepecifyValidOnBeforeProcessResultListener extends
        BaseKeysValidOnBeforeProcessResult {
    private static Gson gson = new Gson();
    private Class<?> clazz;

    public SepecifyValidOnBeforeProcessResultListener(String secretKey,
                                                       Class<?> clazz) {
        super(secretKey);
        this.clazz = clazz;
    }

    @Override
    public boolean onBefore(String result) {
        String data = gson.toJson( (Object) gson.fromJson(result, clazz ));
        // Passes a null field list as the whole-string check does; the result is true or a
        // ValidKeyException, never false.
        if (AppSecretTool2.validWithKey(data, null, getSecretKey())) {
            return true;
        }
        throw new ValidKeyException("验签失败");
    }

}
