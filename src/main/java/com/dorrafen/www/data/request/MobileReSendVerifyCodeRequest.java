/*
 * Prepares the mobileReSendVerifyCode call, whose only field besides the service name is pactNo.
 * The factory builds that two-key JSON body and wraps it in a MobileReSendVerifyCodeRequest. It
 * then attaches an AllKeysValidOnBeforeProcessResultListener built from that request's secret key
 * and returns the request. processResult returns the BaseResponseModel from gson.fromJson.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：重发签约验证码
 */

public class MobileReSendVerifyCodeRequest extends
		BaseOpenApiRequest<BaseResponseModel> {

	public MobileReSendVerifyCodeRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static MobileReSendVerifyCodeRequest create(String pactNo,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// The one-argument call resolves to the JSON builder, since the factory itself needs
			// three arguments.
			JSONObject jsonRequest = create(pactNo);

			BaseOpenApiRequest<BaseResponseModel> request = new MobileReSendVerifyCodeRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (MobileReSendVerifyCodeRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String pactNo)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mobileReSendVerifyCode");
			// For pactNo "P1" the body holds service mobileReSendVerifyCode and pactNo "P1"; a
			// null pactNo leaves only the service key under Android's org.json.
			jsonObject.put("pactNo", pactNo);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
