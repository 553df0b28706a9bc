/*
 * Prepares the mobileConfirmBind call from pactNo, verifyCode, mPayPwd and userId. The factory
 * builds the JSON body via the JSON-only create and wraps it in a MobileConfirmBindRequest. It
 * then registers an AllKeysValidOnBeforeProcessResultListener built from the request's secret key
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
 * @版本描述：绑卡签约确认
 */

public class MobileConfirmBindRequest extends
		BaseOpenApiRequest<BaseResponseModel> {

	public MobileConfirmBindRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static MobileConfirmBindRequest create(String pactNo,
			String verifyCode, String mPayPwd, String userId,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// Calls the four-argument overload; the listener arguments are what tell the two
			// create methods apart.
			JSONObject jsonRequest = create(pactNo, verifyCode, mPayPwd, userId);

			BaseOpenApiRequest<BaseResponseModel> request = new MobileConfirmBindRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			// The instance was created as a MobileConfirmBindRequest, so narrowing the base-typed
			// local back is always valid.
			return (MobileConfirmBindRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String pactNo, String verifyCode,
			String mPayPwd, String userId) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mobileConfirmBind");
			jsonObject.put("pactNo", pactNo);
			jsonObject.put("verifyCode", verifyCode);
			// The key is mPayPwd here, not payPassword, and is written exactly as spelled.
			jsonObject.put("mPayPwd", mPayPwd);
			jsonObject.put("userId", userId);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
