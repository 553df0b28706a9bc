/*
 * Builds the mpayPFQueryBindCards request listing a user's bound cards. This is a different
 * service from queryBindCard, with a plural response model. The payload carries only service and
 * partnerUserId. The factory attaches an AllKeysValidOnBeforeProcessResultListener using the
 * request's secret key before returning it.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;

import org.json.JSONObject;

/**
 * 查询已绑定的银行卡列表请求
 */
public class QueryBindCardsRequest extends BaseOpenApiRequest<QueryBindCardsResponseModel> {

    /**
     * Forwards to the base class only; constructing directly skips the listener added in create.
     */
    public QueryBindCardsRequest(JSONObject object, Response.Listener<QueryBindCardsResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static QueryBindCardsRequest create(
            String partnerUserId,
            Response.Listener<QueryBindCardsResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            JSONObject jsonObject = create(partnerUserId);
            QueryBindCardsRequest request = new QueryBindCardsRequest(jsonObject, listerner, errorListerner);
            // Needs the constructed request first, since the listener's secret key comes from
            // getSecretKey.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String partnerUserId) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "mpayPFQueryBindCards");
            // A null partnerUserId leaves the payload with service alone, because put removes keys
            // whose value is null.
            jsonObject.put("partnerUserId", partnerUserId);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QueryBindCardsResponseModel processResult(String response) {
        // Returns whatever gson.fromJson gives for the response and QueryBindCardsResponseModel.class.
        return gson.fromJson(response, QueryBindCardsResponseModel.class);
    }
}
