/*
 * Builds the queryTradeInfo request for one trade, identified only by tradeNo. The factory
 * attaches a SepecifyValidOnBeforeProcessResultListener, given the secret key and
 * TradeInfoResponseModel.class. This differs from the AllKeys listener most sibling requests use.
 * processResult returns a TradeInfoResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.SepecifyValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.TradeInfoResponseModel;

import org.json.JSONObject;

/**
 * 根据交易号，查询当前交易信息请求
 */
public class QueryTradeInfoRequest extends BaseOpenApiRequest<TradeInfoResponseModel> {

    /**
     * Forwards to the base class and registers nothing itself.
     */
    public QueryTradeInfoRequest(JSONObject object, Response.Listener<TradeInfoResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static QueryTradeInfoRequest create(
            String tradeNo,
            Response.Listener<TradeInfoResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            JSONObject jsonObject = create(tradeNo);
            QueryTradeInfoRequest request = new QueryTradeInfoRequest(jsonObject, listerner, errorListerner);
            // The class passed here matches the type processResult returns; changing one without
            // the other would make them disagree.
            request.addOnBeforeProcessResultListener(new SepecifyValidOnBeforeProcessResultListener(request.getSecretKey(), TradeInfoResponseModel.class));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String tradeNo) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "queryTradeInfo");
            // A null tradeNo is removed by put, so the payload would carry only service.
            jsonObject.put("tradeNo", tradeNo);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected TradeInfoResponseModel processResult(String response) {
        // Delegates to gson.fromJson with TradeInfoResponseModel.class and returns the result directly.
        return gson.fromJson(response, TradeInfoResponseModel.class);
    }
}
