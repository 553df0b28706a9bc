/*
 * Prepares an "mpayPFVerifyAndSetPwd" open-API call that sends a trade number, partner user id,
 * verify code and new pay password in one body. The JSON-only create fills the fields. The
 * listener-taking create builds the request from that JSON and then adds an
 * AllKeysValidOnBeforeProcessResultListener keyed by the request's getSecretKey. processResult
 * maps the raw reply to a BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

public class VerifyAndSetPwdRequest extends BaseOpenApiRequest<BaseResponseModel> {

    public VerifyAndSetPwdRequest(JSONObject jsonRequestData,
                                  Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        super(jsonRequestData, listener, errorListener);
    }

    public static VerifyAndSetPwdRequest create(String tradeNo, String partnerUserId, String verifyCode, String payPassword,
                                                Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        try {
            // The argument order here (tradeNo, partnerUserId, verifyCode, payPassword) must match
            // the JSON create's signature. All four are Strings, so the compiler cannot catch a
            // swap.
            JSONObject jsonRequestData = create(tradeNo, partnerUserId, verifyCode, payPassword);

            VerifyAndSetPwdRequest verifyAndSetPwdRequest = new VerifyAndSetPwdRequest(jsonRequestData, listener, errorListener);
            // The listener is attached after the constructor returns, because its key is read from
            // the built request.
            verifyAndSetPwdRequest.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(verifyAndSetPwdRequest.getSecretKey()));
            return verifyAndSetPwdRequest;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String tradeNo, String partnerUserId, String verifyCode, String payPassword) throws RequestNetworkException {
        try{
            JSONObject jsonRequestData = new JSONObject();
            // The pay password is placed into the body exactly as passed in. A null argument drops
            // its key, because org.json's put removes the mapping for a null value.
            jsonRequestData.put("service", "mpayPFVerifyAndSetPwd");
            jsonRequestData.put("partnerUserId", partnerUserId);
            jsonRequestData.put("tradeNo", tradeNo);
            jsonRequestData.put("verifyCode", verifyCode);
            jsonRequestData.put("payPassword", payPassword);
            return jsonRequestData;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String rawResult) {
        // The reply and BaseResponseModel.class are passed to gson.fromJson, whose result is returned
        // unchanged.
        return gson.fromJson(rawResult, BaseResponseModel.class);
    }
}
