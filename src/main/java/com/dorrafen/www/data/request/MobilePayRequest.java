/*
 * Prepares the mobilePay call, which packs eighteen fields covering the trade, the bank card,
 * identity, device, verification and agreement data. The static factory feeds them to the JSON
 * overload of create and wraps the result in a MobilePayRequest. It then registers an
 * AllKeysValidOnBeforeProcessResultListener made from that request's secret key and returns the
 * request. processResult returns the BaseResponseModel that gson.fromJson yields, and building or
 * construction failures surface as RequestNetworkException.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * @版本描述：移动支付
 */

public class MobilePayRequest extends BaseOpenApiRequest<BaseResponseModel> {

	public MobilePayRequest(JSONObject jsonRequest,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected BaseResponseModel processResult(String result) {

		return gson.fromJson(result, BaseResponseModel.class);
	}

	public static MobilePayRequest create(String tradeNo, String bankCode,
			String bankAccountNo, String realName, String certNo,
			String cardType, String mobileNo, String validDate, String cvv2,
			String deviceId, String smi, String isBind, String payPassword,
			String verifyCode, String pactNo, String certNoValidDate,
			String profession, String address,
			Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// All eighteen arguments are Strings passed by position, so this list must stay in the
			// overload's exact order; shifting one would compile and send every later value under
			// the wrong key.
			JSONObject jsonRequest = create(tradeNo, bankCode, bankAccountNo,
					realName, certNo, cardType, mobileNo, validDate, cvv2,
					deviceId, smi, isBind, payPassword, verifyCode, pactNo,
					certNoValidDate, profession, address);

			BaseOpenApiRequest<BaseResponseModel> request = new MobilePayRequest(
					jsonRequest, listener, errorListener);
			// Added once the request exists, since its secret key is needed to build the listener.
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (MobilePayRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	public static JSONObject create(String tradeNo, String bankCode,
			String bankAccountNo, String realName, String certNo,
			String cardType, String mobileNo, String validDate, String cvv2,
			String deviceId, String smi, String isBind, String payPassword,
			String verifyCode, String pactNo, String certNoValidDate,
			String profession, String address) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			// Every key is put unconditionally; under Android's org.json a null argument removes
			// that key instead of storing null, so callers decide which of the eighteen fields
			// actually appear.
			jsonObject.put("service", "mobilePay");
			jsonObject.put("tradeNo", tradeNo);
			jsonObject.put("bankCode", bankCode);
			jsonObject.put("bankAccountNo", bankAccountNo);
			jsonObject.put("realName", realName);
			jsonObject.put("certNo", certNo);
			jsonObject.put("cardType", cardType);
			jsonObject.put("mobileNo", mobileNo);
			jsonObject.put("validDate", validDate);
			jsonObject.put("cvv2", cvv2);
			jsonObject.put("deviceId", deviceId);
			jsonObject.put("smi", smi);
			jsonObject.put("isBind", isBind);
			jsonObject.put("payPassword", payPassword);
			jsonObject.put("verifyCode", verifyCode);
			jsonObject.put("pactNo", pactNo);
			jsonObject.put("certNoValidDate", certNoValidDate);
			jsonObject.put("profession", profession);
			jsonObject.put("address", address);

			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
