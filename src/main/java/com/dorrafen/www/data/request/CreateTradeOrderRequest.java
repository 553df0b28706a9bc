/*
 * Assembles a createTradeOrder call, including optional goods and sub-trade lists. createGoods and
 * createSubTrade build the individual JSONObject entries that callers pass in as arrays. The JSON
 * overload of create combines those entries with the trade fields, and the factory wraps the
 * result in a request, registers an AllKeysValidOnBeforeProcessResultListener built from the
 * request's secret key, and returns it. processResult returns the CreateTradeOrderResponseModel
 * that gson.fromJson yields, and every failure is rethrown as RequestNetworkException.
 */
package com.dorrafen.www.data.request;

import android.text.TextUtils;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.CreateTradeOrderResponseModel;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @版本描述：创建交易
 */

public class CreateTradeOrderRequest extends
		BaseOpenApiRequest<CreateTradeOrderResponseModel> {

	public CreateTradeOrderRequest(JSONObject jsonRequest,
			Response.Listener<CreateTradeOrderResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {
		super(jsonRequest, listener, errorListener);
	}

	@Override
	protected CreateTradeOrderResponseModel processResult(String result) {

		return gson.fromJson(result, CreateTradeOrderResponseModel.class);
	}

	public static CreateTradeOrderRequest create(String tradeName,
			String sellerUserId, String partnerUserId, String tradeAmount,
			String currency, String tradeMemo, String kjTrade,
			String requestType, String incidentalFee, String orderType,
			String buyerUserId, JSONObject[] goods, JSONObject[] subTrades,
			Response.Listener<CreateTradeOrderResponseModel> listener, Response.ErrorListener errorListener)
			throws RequestNetworkException {

		try {
			// Resolves to the JSON overload because no listener arguments are passed; the
			// subTrades array is forwarded as it is and fills the varargs slot directly.
			JSONObject jsonRequest = create(tradeName, sellerUserId,
					partnerUserId, tradeAmount, currency, tradeMemo, kjTrade,
					requestType, incidentalFee, orderType, buyerUserId, goods,
					subTrades);

			BaseOpenApiRequest<CreateTradeOrderResponseModel> request = new CreateTradeOrderRequest(
					jsonRequest, listener, errorListener);
			request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
			return (CreateTradeOrderRequest) request;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	/**
	 * tradeName, sellerUserId, tradeAmount and currency are always put. Every other String is
	 * added only when TextUtils.isEmpty finds it neither null nor empty, so passing "" or null
	 * omits that key entirely.
	 */
	public static JSONObject create(String tradeName, String sellerUserId,
			String partnerUserId, String tradeAmount, String currency,
			String tradeMemo, String kjTrade, String requestType,
			String incidentalFee, String orderType, String buyerUserId,
			JSONObject[] goods, JSONObject... subTrades)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("service",
					"createTradeOrder");
			jsonObject.put("tradeName", tradeName);
			jsonObject.put("sellerUserId", sellerUserId);
			if (!TextUtils.isEmpty(partnerUserId)) {
				jsonObject.put("partnerUserId", partnerUserId);
			}
			jsonObject.put("tradeAmount", tradeAmount);
			jsonObject.put("currency", currency);
			if (!TextUtils.isEmpty(tradeMemo)) {
				jsonObject.put("tradeMemo", tradeMemo);
			}
			if (!TextUtils.isEmpty(kjTrade)) {
				jsonObject.put("kjTrade", kjTrade);
			}
			if (!TextUtils.isEmpty(requestType)) {
				jsonObject.put("requestType", requestType);
			}
			if (!TextUtils.isEmpty(incidentalFee)) {
				jsonObject.put("incidentalFee", incidentalFee);
			}
			if (!TextUtils.isEmpty(orderType)) {
				jsonObject.put("orderType", orderType);
			}
			if (!TextUtils.isEmpty(buyerUserId)) {
				jsonObject.put("buyerUserId", buyerUserId);
			}
			// A null or zero-length goods array adds no goods key at all.
			if (null != goods && goods.length > 0) {
				JSONArray arrayGoods = new JSONArray();
				for (JSONObject obj : goods) {
					arrayGoods.put(obj);
				}
				// The array is stored as its JSON text, not as a nested array: two goods become
				// one string value such as "[{...},{...}]".
				jsonObject.put("goods", arrayGoods.toString());
			}
			if (null != subTrades && subTrades.length > 0) {
				JSONArray arraySubTrades = new JSONArray();
				for (JSONObject obj : subTrades) {
					arraySubTrades.put(obj);
				}
				// The wire key is the singular subTrade, even though the parameter is subTrades;
				// like goods, the list is sent as a string.
				jsonObject.put("subTrade",
						arraySubTrades.toString());
			}
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	/**
	 * Builds one entry for the goods array of create; every field is put as given, with quantity
	 * stored as a JSON number.
	 */
	public static JSONObject createGoods(String outId, String name,
			String memo, String price, int quantity, String otherFee,
			String unit, String detailUrl, String referUrl, String category)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("outId", outId);
			jsonObject.put("name", name);
			jsonObject.put("memo", memo);
			jsonObject.put("price", price);
			jsonObject.put("quantity", quantity);
			jsonObject.put("otherFee", otherFee);
			jsonObject.put("unit", unit);
			jsonObject.put("detailUrl", detailUrl);
			jsonObject.put("referUrl", referUrl);
			jsonObject.put("category", category);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}

	/**
	 * Builds one entry for the subTrades argument of create.
	 */
	public static JSONObject createSubTrade(String payerUserId,
			String payeeUserId, float profitAmount, String profitMemo)
			throws RequestNetworkException {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("payerUserId", payerUserId);
			jsonObject.put("payeeUserId", payeeUserId);
			// profitAmount widens from float to double, so 0.1f is stored as 0.10000000149011612;
			// a NaN or infinite amount makes put throw, which is rethrown as
			// RequestNetworkException.
			jsonObject.put("profitAmount", profitAmount);
			jsonObject.put("profitMemo", profitMemo);
			return jsonObject;
		} catch (Exception e) {
			throw new RequestNetworkException(e);
		}
	}
}
