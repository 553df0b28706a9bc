/*
 * Prepares the mobileBindPay call, which carries a trade number together with card details, a pay
 * password and a verify code. The factory builds the JSON body through the JSON-only create
 * overload and wraps it in a MobileBindPayRequest. It then registers an
 * AllKeysValidOnBeforeProcessResultListener keyed by that request's secret key and returns the
 * request. processResult returns the BaseResponseModel that gson.fromJson gives.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：绑卡支付
 */

public class MobileBindPayRequest extends
		BaseOpenApiRequest<BaseResponseModel> {

	public MobileBindPayRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		// gson.fromJson receives the raw result text and BaseResponseModel.class; its return value is
		// passed straight back.
		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static MobileBindPayRequest create(String tradeNo,
			String bankAccountNo, String bankCode, String cardType,
			String payPassword, String verifyCode, String validDate,
			String cvv2, String mobileNo, Response.Listener<BaseResponseModel> listener,
			Response.ErrorListener errorListener) throws RequestNetworkException {

		try {
			// Nine String arguments are forwarded in the overload's parameter order; a swap
			// between similar fields would compile and go unnoticed.
			JSONObject jsonRequest = create(tradeNo, bankAccountNo, bankCode,
					cardType, payPassword, verifyCode, validDate, cvv2, mobileNo);

			BaseOpenApiRequest<BaseResponseModel> request = new MobileBindPayRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (MobileBindPayRequest) request;
		} catch (Exception e) {
			// Also catches a RequestNetworkException from the JSON overload, which therefore
			// arrives wrapped twice.
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String tradeNo, String bankAccountNo,
			String bankCode, String cardType, String payPassword,
			String verifyCode, String validDate, String cvv2, String mobileNo)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			// The service name is written first and selects this operation; the other nine keys
			// follow unconditionally.
			jsonObject
					.put("service", "mobileBindPay");
			jsonObject.put("tradeNo", tradeNo);
			jsonObject.put("bankAccountNo", bankAccountNo);
			jsonObject.put("bankCode", bankCode);
			jsonObject.put("cardType", cardType);
			jsonObject.put("payPassword", payPassword);
			jsonObject.put("verifyCode", verifyCode);
			jsonObject.put("validDate", validDate);
			jsonObject.put("cvv2", cvv2);
			jsonObject.put("mobileNo", mobileNo);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
