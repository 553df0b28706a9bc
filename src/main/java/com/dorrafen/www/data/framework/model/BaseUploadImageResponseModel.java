/*
 * Reply of the image gateway: the result code and message only.
 */
package com.dorrafen.www.data.framework.model;

import com.yj.www.frameworks.model.BaseModel;

public class BaseUploadImageResponseModel extends BaseModel {
}
