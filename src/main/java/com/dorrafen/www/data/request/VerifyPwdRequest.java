/*
 * Prepares an "mpayPFVerifyPwd" open-API call that sends a partner user id and a pay password. The
 * two-argument create builds the JSON. The listener-taking create wraps it in a request and adds
 * an AllKeysValidOnBeforeProcessResultListener made with that request's secret key. processResult
 * maps the reply to a BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

public class VerifyPwdRequest extends BaseOpenApiRequest<BaseResponseModel> {

    public VerifyPwdRequest(JSONObject jsonRequestData,
                            Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        super(jsonRequestData, listener, errorListener);
    }

    public static VerifyPwdRequest create(String partnerUserId, String payPassword,
                                          Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        try {

            JSONObject jsonRequestData = create(partnerUserId, payPassword);

            VerifyPwdRequest verifyPwdRequest = new VerifyPwdRequest(jsonRequestData, listener, errorListener);
            // The secret key is read from the already-built request, so this call has to follow
            // the constructor.
            verifyPwdRequest.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(verifyPwdRequest.getSecretKey()));
            return verifyPwdRequest;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String partnerUserId, String payPassword) throws RequestNetworkException {
        try{
            JSONObject jsonRequestData = new JSONObject();
            // Null arguments are left out of the body, since org.json's put with a null value
            // removes the key.
            jsonRequestData.put("service", "mpayPFVerifyPwd");
            jsonRequestData.put("partnerUserId", partnerUserId);
            jsonRequestData.put("payPassword", payPassword);
            return jsonRequestData;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String rawResult) {
        // The raw reply and BaseResponseModel.class are handed to gson.fromJson, and its result is
        // returned directly.
        return gson.fromJson(rawResult, BaseResponseModel.class);
    }
}
