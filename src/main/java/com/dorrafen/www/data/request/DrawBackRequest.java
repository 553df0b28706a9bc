/*
 * Prepares a drawBack call from tradeNo, outOrderNo, amount and notifyUrl. The factory builds that
 * JSON body with the overloaded create and wraps it in a DrawBackRequest. It then registers an
 * AllKeysValidOnBeforeProcessResultListener created from the request's secret key and returns the
 * request. processResult returns the DrawBackResponseModel produced by gson.fromJson.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.DrawBackResponseModel;

import org.json.JSONObject;

/**
 * @版本描述：退款接口
 */

public class DrawBackRequest extends BaseOpenApiRequest<DrawBackResponseModel> {

	public DrawBackRequest(JSONObject jsonRequest,
			Response.Listener<DrawBackResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected DrawBackResponseModel processResult(String result) {

		// Passes the raw result string with DrawBackResponseModel.class to gson.fromJson and returns that
		// value directly.
		return gson.fromJson(result, DrawBackResponseModel.class);
	}

	public static DrawBackRequest create(String tradeNo, String outOrderNo,
			String amount, String notifyUrl,
			Response.Listener<DrawBackResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			JSONObject jsonRequest = create(tradeNo, outOrderNo, amount,
					notifyUrl);

			BaseOpenApiRequest<DrawBackResponseModel> request = new DrawBackRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (DrawBackRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	/**
	 * amount is kept as a String and written as given, so its format, for example "10.00", is
	 * whatever the caller passes.
	 */
	public static JSONObject create(String tradeNo, String outOrderNo,
			String amount, String notifyUrl) throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"drawBack");
			jsonObject.put("tradeNo", tradeNo);
			jsonObject.put("outOrderNo", outOrderNo);
			jsonObject.put("amount", amount);
			jsonObject.put("notifyUrl", notifyUrl);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
