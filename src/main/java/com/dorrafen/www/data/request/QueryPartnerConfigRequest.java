/*
 * Builds the parameterless request that asks for the partner's configuration; the payload holds
 * only the service key. Unlike most sibling requests, the factory attaches a
 * SepecifyValidOnBeforeProcessResultListener. That listener receives both the secret key and
 * QueryPartnerConfigResponseModel.class.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.SepecifyValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;

import org.json.JSONObject;

/**
 * 查询商户的配置请求
 */
public class QueryPartnerConfigRequest extends BaseOpenApiRequest<QueryPartnerConfigResponseModel> {

    /**
     * Passes through to BaseOpenApiRequest without registering any listener.
     */
    public QueryPartnerConfigRequest(JSONObject object, Response.Listener<QueryPartnerConfigResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static QueryPartnerConfigRequest create(Response.Listener<QueryPartnerConfigResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            JSONObject jsonObject = create();
            QueryPartnerConfigRequest request = new QueryPartnerConfigRequest(jsonObject, listerner, errorListerner);
            // The model class handed to the listener must match the type returned by
            // processResult. Both are QueryPartnerConfigResponseModel here.
            request.addOnBeforeProcessResultListener(new SepecifyValidOnBeforeProcessResultListener(request.getSecretKey(), QueryPartnerConfigResponseModel.class));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create() throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            // The service string is used exactly as written; it is the only entry in the payload.
            jsonObject.put("service", "mpayPFQueryPartnerConfirg");
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected QueryPartnerConfigResponseModel processResult(String response) {
        // Uses gson.fromJson with the same model class that was given to the listener above.
        return gson.fromJson(response, QueryPartnerConfigResponseModel.class);
    }
}
