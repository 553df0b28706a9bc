/*
 * Builds the queryTradeInfoList request for a paged list of trades. The builder puts partnerId,
 * buyerUserId, two int paging values and two time strings into a JSONObject. The factory wraps
 * that object and registers an AllKeysValidOnBeforeProcessResultListener keyed with the request's
 * secret key. processResult produces a QueryTradeInfoListResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryTradeInfoListResponseModel;

import org.json.JSONObject;

/**
 * 根据partner ID号，买方的用户号查询交易信息列表请求
 */
public class QueryTradeInfoListRequest extends BaseOpenApiRequest<QueryTradeInfoListResponseModel> {

    /**
     * Pass-through constructor; create is the path that also adds the validation listener.
     */
    public QueryTradeInfoListRequest(JSONObject object, Response.Listener<QueryTradeInfoListResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static QueryTradeInfoListRequest create(
            String partnerId,
            String buyerUserId,
            int start,
            int limit,
            String beginTime,
            String endTime,
            Response.Listener<QueryTradeInfoListResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // The int parameters sit between String ones. Passing them out of order fails to
            // compile, but swapping beginTime and endTime does not.
            JSONObject jsonObject = create(partnerId, buyerUserId, start, limit, beginTime, endTime);
            QueryTradeInfoListRequest request = new QueryTradeInfoListRequest(jsonObject, listerner, errorListerner);
            // Needs the request's own getSecretKey, so it can only follow construction.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String partnerId,
            String buyerUserId,
            int start,
            int limit,
            String beginTime,
            String endTime) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "queryTradeInfoList");
            jsonObject.put("partnerId", partnerId);
            jsonObject.put("buyerUserId", buyerUserId);
            // start and limit are primitives, so they are always written as JSON numbers. With
            // start 0 and limit 20 the payload holds "start":0,"limit":20, and nothing here checks
            // that either is non-negative.
            jsonObject.put("start", start);
            jsonObject.put("limit", limit);
            // Time strings are copied unparsed with no format check; a null value removes its key.
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QueryTradeInfoListResponseModel processResult(String response) {
        // Returns the result of gson.fromJson for the response and QueryTradeInfoListResponseModel.class.
        return gson.fromJson(response, QueryTradeInfoListResponseModel.class);
    }
}
