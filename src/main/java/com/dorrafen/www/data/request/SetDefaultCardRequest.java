/*
 * Builds the mpayPFSetDefaultCard request naming which signed agreement becomes the user's default
 * card. The payload holds service, pactNo and partnerUserId. The factory attaches an
 * AllKeysValidOnBeforeProcessResultListener built from the request's secret key. The reply is a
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
 * 设置默认卡信息请求
 */
public class SetDefaultCardRequest extends BaseOpenApiRequest<BaseResponseModel> {

    /**
     * Only forwards to the base class; no validation listener is registered here.
     */
    public SetDefaultCardRequest(JSONObject object, Response.Listener<BaseResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param pactNo          签约协议号
     * @param partnerUserId   平台用户编号
     */
    public static SetDefaultCardRequest create(
            String pactNo,
            String partnerUserId,
            Response.Listener<BaseResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // Argument order here is pactNo then partnerUserId, the reverse of
            // UnSignRequest.create. Both are Strings, so a mix-up would not be caught by the
            // compiler.
            JSONObject jsonObject = create(pactNo, partnerUserId);
            SetDefaultCardRequest request = new SetDefaultCardRequest(jsonObject, listerner, errorListerner);
            // Needs this request's getSecretKey, so it follows construction.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String pactNo,
            String partnerUserId) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "mpayPFSetDefaultCard");
            // put removes the key for a null argument; a null pactNo would leave only service and
            // partnerUserId.
            jsonObject.put("pactNo", pactNo);
            jsonObject.put("partnerUserId", partnerUserId);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String response) {
        // Returns gson.fromJson's result for the response and BaseResponseModel.class.
        return gson.fromJson(response, BaseResponseModel.class);
    }
}
