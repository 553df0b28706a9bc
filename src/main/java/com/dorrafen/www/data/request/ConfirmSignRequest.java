/*
 * Prepares the mpayPFConfirmSign call, which carries pactNo, partnerUserId, payPassword and
 * verifyCode. The factory builds the JSON body, constructs the request around it, attaches an
 * AllKeysValidOnBeforeProcessResultListener made from that request's secret key, and returns it
 * typed as ConfirmSignRequest. processResult returns the ConfirmSignResponseModel that gson.fromJson
 * gives for the raw result.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.ConfirmSignResponseModel;

import org.json.JSONObject;

/**
 * @版本描述：签约确认
 */

public class ConfirmSignRequest extends
		BaseOpenApiRequest<ConfirmSignResponseModel> {

	public ConfirmSignRequest(JSONObject jsonRequest,
			Response.Listener<ConfirmSignResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected ConfirmSignResponseModel processResult(String result) {

		return gson.fromJson(result, ConfirmSignResponseModel.class);
	}

	public static ConfirmSignRequest create(
			String pactNo, String partnerUserId, String payPassword,
			String verifyCode,Response.Listener<ConfirmSignResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			JSONObject jsonRequest = create(
					pactNo, partnerUserId,  payPassword,
					verifyCode);

			BaseOpenApiRequest<ConfirmSignResponseModel> request = new ConfirmSignRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			// The local is declared as the base type but always holds the ConfirmSignRequest built
			// just above, so this cast cannot fail.
			return (ConfirmSignRequest) request;
		} catch (Exception e) {
			// Catching Exception also catches the RequestNetworkException thrown by the JSON
			// overload, so that one reaches the caller wrapped a second time.
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(
			String pactNo, String partnerUserId, String payPassword,
			String verifyCode) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mpayPFConfirmSign");
			// Every field is put unconditionally; under Android's org.json a null value removes
			// the key instead of storing it, so a null argument just leaves that field out.
			jsonObject.put("pactNo", pactNo);
			jsonObject.put("partnerUserId", partnerUserId);
			jsonObject.put("payPassword", payPassword);
			jsonObject.put("verifyCode", verifyCode);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
