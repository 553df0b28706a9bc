/*
 * Reply of queryTradeInfoList: the result code and message only; nothing reads a list from it.
 */
package com.dorrafen.www.data.model;

import com.dorrafen.www.data.framework.model.BaseResponseModel;

public class QueryTradeInfoListResponseModel extends BaseResponseModel {
}
