/*
 * Builds the mpayPFCompleteUserInfo call from six user fields. The static factory first turns
 * those fields into a JSONObject through the JSON-only create overload. It then wraps that object
 * in a CompleteUserInfoRequest and registers an AllKeysValidOnBeforeProcessResultListener built
 * from the request's own secret key before returning it. processResult returns the
 * BaseResponseModel that gson.fromJson yields for the raw result, and any failure along the way surfaces
 * as RequestNetworkException.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：用户信息维护
 */

public class CompleteUserInfoRequest extends
		BaseOpenApiRequest<BaseResponseModel> {

	public CompleteUserInfoRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static CompleteUserInfoRequest create(String partnerUserId,
			String gender, String certNoValidDate, String phone,
			String address, String profession,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// Arguments go in the same order as the JSON overload's parameters; all six are
			// Strings, so a swapped pair would still compile and send values under the wrong keys.
			JSONObject jsonRequest = create(
					partnerUserId,gender,certNoValidDate,phone,
					 address,profession);

			BaseOpenApiRequest<BaseResponseModel> request = new CompleteUserInfoRequest(
					jsonRequest, listener, errorListener);
			// The listener needs the secret key read from the built request, so it can only be
			// attached after construction.
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (CompleteUserInfoRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String partnerUserId,
			String gender, String certNoValidDate, String phone,
			String address, String profession
			) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mpayPFCompleteUserInfo");
			jsonObject.put("partnerUserId", partnerUserId);
			jsonObject.put("gender", gender);
			jsonObject.put("certNoValidDate", certNoValidDate);
			jsonObject.put("phone", phone);
			jsonObject.put("address", address);
			jsonObject.put("profession", profession);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
