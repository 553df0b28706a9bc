/*
 * Builds the querySupportBank request for a single bank card number. The builder puts the number
 * under the key bankAccountNo, not bankNo. The factory then adds an
 * AllKeysValidOnBeforeProcessResultListener built from the request's secret key. The answer is a
 * QuerySupportBankResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QuerySupportBankResponseModel;

import org.json.JSONObject;

/**
 * 查询是否支持该银行卡
 */
public class QuerySupportBankRequest extends BaseOpenApiRequest<QuerySupportBankResponseModel> {

    /**
     * Only forwards to BaseOpenApiRequest; the validation listener comes solely from create.
     */
    public QuerySupportBankRequest(JSONObject object, Response.Listener<QuerySupportBankResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param bankNo          银行卡号
     * @param userId          用户编号（不会发送）
     */
    public static QuerySupportBankRequest create(
            String bankNo,
            String userId,
            Response.Listener<QuerySupportBankResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // Failures from the builder or the constructor are both rethrown below as
            // RequestNetworkException.
            JSONObject jsonObject = create(bankNo, userId);
            QuerySupportBankRequest request = new QuerySupportBankRequest(jsonObject, listerner, errorListerner);
            // Placed after construction because getSecretKey is read from the request being
            // returned.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String bankNo,
            String userId) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "querySupportBank");
            // The parameter name and the wire key differ: bankNo is stored as bankAccountNo. A
            // null bankNo drops the key, leaving only service.
            jsonObject.put("bankAccountNo", bankNo);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QuerySupportBankResponseModel processResult(String response) {
        // Hands the response and QuerySupportBankResponseModel.class to gson.fromJson and returns the
        // outcome.
        return gson.fromJson(response, QuerySupportBankResponseModel.class);
    }
}
