/*
 * Builds the mpayPFQueryUserInfo request for one user. The single argument, userNo, is sent under
 * the key partnerUserId. The factory adds an AllKeysValidOnBeforeProcessResultListener from the
 * request's secret key. The reply is a QueryUserInfoResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryUserInfoResponseModel;

import org.json.JSONObject;

/**
 * 查询用户信息请求
 */
public class QueryUserInfoRequest extends BaseOpenApiRequest<QueryUserInfoResponseModel> {

    /**
     * Only forwards to BaseOpenApiRequest; a request made here has no validation listener.
     */
    public QueryUserInfoRequest(JSONObject object, Response.Listener<QueryUserInfoResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static QueryUserInfoRequest create(
            String userNo,
            Response.Listener<QueryUserInfoResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            JSONObject jsonObject = create(userNo);
            QueryUserInfoRequest request = new QueryUserInfoRequest(jsonObject, listerner, errorListerner);
            // Must come after construction because getSecretKey is read from this request.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String userNo) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "mpayPFQueryUserInfo");
            // The parameter is named userNo, but the wire key is partnerUserId, the same key the
            // bind-card and sign requests use. A null userNo removes the key.
            jsonObject.put("partnerUserId", userNo);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QueryUserInfoResponseModel processResult(String response) {
        // Returns gson.fromJson's result for the response and QueryUserInfoResponseModel.class.
        return gson.fromJson(response, QueryUserInfoResponseModel.class);
    }
}
