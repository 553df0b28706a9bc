/*
 * Unchecked exception with the same four constructors as the request exception, so callers need
 * neither declare nor catch it.
 */
package com.dorrafen.www.data.framework.exception;

public class ValidKeyException  extends RuntimeException {

    public ValidKeyException() {
    }

    public ValidKeyException(String detailMessage) {
        super(detailMessage);
    }

    public ValidKeyException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    public ValidKeyException(Throwable cause) {
        super(cause);
    }
}
