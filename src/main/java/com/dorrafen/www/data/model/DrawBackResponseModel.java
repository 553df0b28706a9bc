/*
 * Reply of drawBack: the result code and message only.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class DrawBackResponseModel extends BaseResponseModel {
}
