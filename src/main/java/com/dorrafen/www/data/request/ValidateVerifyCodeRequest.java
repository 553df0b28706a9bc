/*
 * Prepares a "validateVerifyCode" open-API call that sends a trade number and a verify code. The
 * two-argument create builds the JSON body. The listener-taking create turns that body into a
 * request and registers an AllKeysValidOnBeforeProcessResultListener made from the request's
 * secret key. processResult maps the reply to a BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

public class ValidateVerifyCodeRequest extends BaseOpenApiRequest<BaseResponseModel> {
    public ValidateVerifyCodeRequest(JSONObject jsonRequestData,
                                     Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        super(jsonRequestData, listener, errorListener);
    }

    public static ValidateVerifyCodeRequest create(String tradeNo, String verifyCode,
                                                   Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        try {
            JSONObject jsonRequestData = create(tradeNo, verifyCode);
            ValidateVerifyCodeRequest validateVerifyCodeRequest = new ValidateVerifyCodeRequest(jsonRequestData, listener, errorListener);
            // The secret key is only available from the constructed request, so construction must
            // come before this listener is attached.
            validateVerifyCodeRequest.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(validateVerifyCodeRequest.getSecretKey()));
            return validateVerifyCodeRequest;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String tradeNo, String verifyCode) throws RequestNetworkException {
        try{
            JSONObject jsonRequestData = new JSONObject();
            // With org.json, a null tradeNo or verifyCode removes that key instead of sending a
            // JSON null, so only "service" is certain to be present.
            jsonRequestData.put("service", "validateVerifyCode");
            jsonRequestData.put("tradeNo", tradeNo);
            jsonRequestData.put("verifyCode", verifyCode);
            return jsonRequestData;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String rawResult) {
        // The reply text and BaseResponseModel.class go to gson.fromJson, and its result is returned as
        // is.
        return gson.fromJson(rawResult, BaseResponseModel.class);
    }
}
