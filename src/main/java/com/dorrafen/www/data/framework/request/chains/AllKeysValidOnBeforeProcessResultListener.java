/*
 * Checks the whole response string against the inherited secret key before processing, with no
 * field selection, and rejects a failed check by throwing.
 */
package com.dorrafen.www.data.framework.request.chains;

import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.www.data.framework.exception.ValidKeyException;

/**
 * 对返回值整个json字符串验签
 */
public class AllKeysValidOnBeforeProcessResultListener extends
        BaseKeysValidOnBeforeProcessResult {

    public AllKeysValidOnBeforeProcessResultListener(String secretKey) {
        super(secretKey);
    }

    @Override
    public boolean onBefore(String data) {
        // Passes null rather than a field list; onBefore never returns false, only true or a
        // ValidKeyException.
        if (AppSecretTool2.validWithKey(data, null, getSecretKey())) {
            return true;
        }
        throw new ValidKeyException("验签失败");
    }

}
