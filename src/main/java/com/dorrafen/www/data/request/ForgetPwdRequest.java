/*
 * Prepares the mpayPFForgetPwd call. The JSON overload of create packs tradeNo, pactNo, realName,
 * certNo and mobileNo under that service name. The factory wraps the object in a ForgetPwdRequest,
 * attaches an AllKeysValidOnBeforeProcessResultListener built from the request's secret key, and
 * returns it. processResult returns the BaseResponseModel that gson.fromJson yields.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：忘记密码
 */

public class ForgetPwdRequest extends BaseOpenApiRequest<BaseResponseModel> {

	public ForgetPwdRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static ForgetPwdRequest create(String tradeNo, String pactNo,
			String realName, String certNo, String mobileNo,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// Both overloads take tradeNo before pactNo even though the builder writes pactNo
			// first; only the parameter order matters to callers.
			JSONObject jsonRequest = create(tradeNo, pactNo, realName, certNo,
					mobileNo);

			BaseOpenApiRequest<BaseResponseModel> request = new ForgetPwdRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (ForgetPwdRequest) request;
		} catch (Exception e) {
			// Any exception from building the JSON or constructing the request ends here and is
			// rethrown wrapped in RequestNetworkException.
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String tradeNo, String pactNo,
			String realName, String certNo, String mobileNo)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mpayPFForgetPwd");
			jsonObject.put("pactNo", pactNo);
			jsonObject.put("tradeNo", tradeNo);
			jsonObject.put("realName", realName);
			jsonObject.put("certNo", certNo);
			jsonObject.put("mobileNo", mobileNo);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
