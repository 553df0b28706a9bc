/*
 * Base of the listeners that check a reply's sign; keeps the secret key they check it with.
 */
package com.dorrafen.www.data.framework.request.chains;

public abstract class BaseKeysValidOnBeforeProcessResult implements
        OnBeforeProcessResultListener {
    private String secretKey;

    public BaseKeysValidOnBeforeProcessResult(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
