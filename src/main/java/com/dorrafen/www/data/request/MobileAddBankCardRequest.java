/*
 * Prepares the mobileAddBankCard call, which carries userId, bankAccountNo, mobileNo, cvv2,
 * validDate and partnerUserId. The static factory builds the JSON body through the same-named
 * overload and wraps it in a MobileAddBankCardRequest. It then adds an
 * AllKeysValidOnBeforeProcessResultListener from the request's secret key and returns the request.
 * processResult returns the MobileAddBankCardResponseModel that gson.fromJson yields.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.MobileAddBankCardResponseModel;

import org.json.JSONObject;

/**
 * @版本描述：移动支付添加银行卡
 */

public class MobileAddBankCardRequest extends
		BaseOpenApiRequest<MobileAddBankCardResponseModel> {

	public MobileAddBankCardRequest(JSONObject jsonRequest,
			Response.Listener<MobileAddBankCardResponseModel> listener,
			Response.ErrorListener errorListener) throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected MobileAddBankCardResponseModel processResult(String result) {

		return gson.fromJson(result, MobileAddBankCardResponseModel.class);
	}

	public static MobileAddBankCardRequest create(String userId,
			String bankAccountNo, String mobileNo, String cvv2,
			String validDate, String partnerUserId,
			Response.Listener<MobileAddBankCardResponseModel> listener,
			Response.ErrorListener errorListener) throws RequestNetworkException {

		try {
			// The order here must match the overload's parameters exactly; all six are Strings, so
			// mixing up, say, mobileNo and cvv2 would compile and send the wrong values.
			JSONObject jsonRequest = create(userId, bankAccountNo, mobileNo,
					cvv2, validDate, partnerUserId);

			BaseOpenApiRequest<MobileAddBankCardResponseModel> request = new MobileAddBankCardRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (MobileAddBankCardRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String userId, String bankAccountNo,
			String mobileNo, String cvv2, String validDate,
			String partnerUserId) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"mobileAddBankCard");
			// No field is checked or trimmed; each argument is written as passed, and with
			// Android's org.json a null one drops its key.
			jsonObject.put("userId", userId);
			jsonObject.put("bankAccountNo", bankAccountNo);
			jsonObject.put("mobileNo", mobileNo);
			jsonObject.put("cvv2", cvv2);
			jsonObject.put("validDate", validDate);
			jsonObject.put("partnerUserId", partnerUserId);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
