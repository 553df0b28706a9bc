/*
 * Checks a response string against the secret key using the names of the fields declared on a
 * given class, throwing on failure.
 */
package com.dorrafen.www.data.framework.request.chains;

import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.exception.ValidKeyException;

import java.lang.reflect.Field;

/**
 * 使用指定类声明的字段进行验签
 */
public class MainKeysValidOnBeforeProcessResultListener extends
        BaseKeysValidOnBeforeProcessResult {

    /**
     * Built from clazz on the first onBefore call and reused after that.
     */
    private String[] mainFields;

    private Class<?> clazz;

    public MainKeysValidOnBeforeProcessResultListener(String secretKey,
                                                      Class<?> clazz) {
        super(secretKey);
        this.clazz = clazz;

    }

    @Override
    public boolean onBefore(String data) {
        if (mainFields == null) {
            // getDeclaredFields includes private and static fields but skips inherited ones; a
            // null clazz throws NullPointerException here.
            Field fields[] = clazz.getDeclaredFields();
            mainFields = new String[fields.length];
            int index = 0;
            for (Field field : fields) {
                mainFields[index++] = field.getName();
            }
        }
        if (AppSecretTool2.validWithKey(data, mainFields, getSecretKey())) {
            return true;
        }
        throw new ValidKeyException("验签失败");
    }


}
