/*
 * Sees the parsed reply; false discards it.
 */
package com.dorrafen.www.data.framework.request.chains;

import com.yj.www.frameworks.model.BaseModel;

public interface OnAfterProcessResultListener {
    boolean onAfter(BaseModel model);
}
