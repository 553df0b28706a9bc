/*
 * Builds the mpayPFUnSign request that ends a user's signed card agreement. The payload carries
 * service, partnerUserId and pactNo. The factory wraps it and registers an
 * AllKeysValidOnBeforeProcessResultListener keyed with the request's secret key. The reply is a
 * BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * 解约请求
 */
public class UnSignRequest extends BaseOpenApiRequest<BaseResponseModel> {

    /**
     * Pass-through constructor; create is the path that adds the validation listener.
     */
    public UnSignRequest(JSONObject object, Response.Listener<BaseResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param partnerUserId   平台用户编号
     * @param pactNo          签约协议号
     */
    public static UnSignRequest create(
            String partnerUserId,
            String pactNo,
            Response.Listener<BaseResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // The order here is partnerUserId then pactNo, the reverse of
            // SetDefaultCardRequest.create. Both values are Strings, so swapped arguments still
            // compile.
            JSONObject jsonObject = create(partnerUserId, pactNo);
            UnSignRequest request = new UnSignRequest(jsonObject, listerner, errorListerner);
            // Added after construction because the listener takes the request's own getSecretKey.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String partnerUserId,
            String pactNo) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "mpayPFUnSign");
            // Both values go out under their parameter names. A null value removes that key, so
            // the payload may hold only service and one identifier.
            jsonObject.put("partnerUserId", partnerUserId);
            jsonObject.put("pactNo", pactNo);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String response) {
        // Hands the response and BaseResponseModel.class to gson.fromJson and returns its result.
        return gson.fromJson(response, BaseResponseModel.class);
    }
}
