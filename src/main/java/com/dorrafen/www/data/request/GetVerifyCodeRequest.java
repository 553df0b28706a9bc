/*
 * Prepares a getVerifyCode call for a tradeNo and mobileNo, with an optional isBind value. The
 * factory builds the JSON body, wraps it in a GetVerifyCodeRequest, registers an
 * AllKeysValidOnBeforeProcessResultListener made from that request's secret key, and returns it.
 * processResult returns the BaseResponseModel given by gson.fromJson.
 */
package com.dorrafen.www.data.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：获取验证码
 */

public class GetVerifyCodeRequest extends
		BaseOpenApiRequest<BaseResponseModel> {

	public GetVerifyCodeRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static GetVerifyCodeRequest create(String tradeNo, String mobileNo,
			String isBind, Response.Listener<BaseResponseModel> listener,
			Response.ErrorListener errorListener) throws RequestNetworkException {

		try {
			JSONObject jsonRequest = create(tradeNo, mobileNo, isBind
					);

			BaseOpenApiRequest<BaseResponseModel> request = new GetVerifyCodeRequest(
					jsonRequest, listener, errorListener);
			// Attached only after construction, because the key comes from the built request
			// itself.
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (GetVerifyCodeRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String tradeNo, String mobileNo,
			String isBind)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"getVerifyCode");
			jsonObject.put("tradeNo", tradeNo);
			jsonObject.put("mobileNo", mobileNo);
			// isBind is the only optional field here. For null or "" the object holds just
			// service, tradeNo and mobileNo, while any non-empty value is added under isBind
			// exactly as given.
			if (!TextUtils.isEmpty(isBind)) {
				jsonObject.put("isBind", isBind);
			}
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
