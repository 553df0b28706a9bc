/*
 * Sees the raw reply before it is parsed; false (or an exception) stops the parsing.
 */
package com.dorrafen.www.data.framework.request.chains;

public interface OnBeforeProcessResultListener {
    boolean onBefore(String data);
}
