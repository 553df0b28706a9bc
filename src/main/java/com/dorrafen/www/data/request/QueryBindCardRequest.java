/*
 * Builds the queryBindCard request for one bound card's details. Five String filters go into a
 * JSONObject under keys identical to the parameter names. The factory wraps that object and
 * registers an AllKeysValidOnBeforeProcessResultListener keyed with the request's secret key.
 * processResult yields a QueryBindCardResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryBindCardResponseModel;

import org.json.JSONObject;

/**
 * 查询绑定的银行卡信息请求
 */
public class QueryBindCardRequest extends BaseOpenApiRequest<QueryBindCardResponseModel> {

    /**
     * Plain pass-through to BaseOpenApiRequest; only create adds the validation listener.
     */
    public QueryBindCardRequest(JSONObject object, Response.Listener<QueryBindCardResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param partnerUserId   平台用户编号
     * @param deviceId        设备号
     * @param buyerUserId     买方用户号
     * @param tradeNo         交易号
     * @param status          状态
     */
    public static QueryBindCardRequest create(
            String partnerUserId,
            String deviceId,
            String buyerUserId,
            String tradeNo,
            String status,
            Response.Listener<QueryBindCardResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // Both the builder's own RequestNetworkException and any failure in construction end
            // in the catch below. Either way the caller sees a RequestNetworkException.
            JSONObject jsonObject = create(partnerUserId, deviceId, buyerUserId, tradeNo, status);
            QueryBindCardRequest request = new QueryBindCardRequest(jsonObject, listerner, errorListerner);
            // Ordered after the constructor because the listener is given getSecretKey() of this
            // same request.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String partnerUserId,
            String deviceId,
            String buyerUserId,
            String tradeNo,
            String status) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            // Any null argument, for example status == null, removes that key through put. The
            // payload then holds only the filters actually supplied, plus service.
            jsonObject.put("service", "queryBindCard");
            jsonObject.put("partnerUserId", partnerUserId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("buyerUserId", buyerUserId);
            jsonObject.put("tradeNo", tradeNo);
            jsonObject.put("status", status);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QueryBindCardResponseModel processResult(String response) {
        // Delegates to gson.fromJson with QueryBindCardResponseModel.class; the result is not checked
        // here.
        return gson.fromJson(response, QueryBindCardResponseModel.class);
    }
}
