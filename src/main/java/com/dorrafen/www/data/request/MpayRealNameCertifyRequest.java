/*
 * Builds the request for the mpayRealNameCertify service. The static JSON builder puts the service
 * name and seven identity fields into a JSONObject. The factory wraps that payload in a request
 * and attaches an AllKeysValidOnBeforeProcessResultListener keyed with the request's own secret
 * key. processResult then turns the response text into a BaseResponseModel through the shared gson
 * field.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * 实名认证请求
 */
public class MpayRealNameCertifyRequest extends BaseOpenApiRequest<BaseResponseModel> {

    /**
     * Passes the payload and both listeners straight to BaseOpenApiRequest and adds nothing. A
     * request made with this constructor directly lacks the validation listener that create
     * attaches.
     */
    public MpayRealNameCertifyRequest(JSONObject object, Response.Listener<BaseResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param userId            用户编号
     * @param certifyRank       认证类型
     * @param realName          真实姓名
     * @param certNo            证件号码
     * @param certFrontPath     身份证正面照片路径
     * @param certBackPath      身份证反面照片路径
     * @param holdCertPic       手持身份证图片
     */
    public static MpayRealNameCertifyRequest create(
            String userId,
            String certifyRank,
            String realName,
            String certNo,
            String certFrontPath,
            String certBackPath,
            String holdCertPic,
            Response.Listener<BaseResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // The builder already throws RequestNetworkException, and the catch below wraps it
            // again. A caller can therefore receive a RequestNetworkException whose cause is
            // another RequestNetworkException.
            JSONObject jsonObject = create(userId, certifyRank, realName, certNo, certFrontPath, certBackPath, holdCertPic);
            MpayRealNameCertifyRequest request = new MpayRealNameCertifyRequest(jsonObject, listerner, errorListerner);
            // The listener can only be added after construction, because its secret key is read
            // from the finished request through getSecretKey.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String userId,
            String certifyRank,
            String realName,
            String certNo,
            String certFrontPath,
            String certBackPath,
            String holdCertPic) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json's put removes the key when the value is null. With certBackPath == null,
            // for example, the payload has no certBackPath entry at all rather than an explicit
            // null.
            jsonObject.put("service", "mpayRealNameCertify");
            jsonObject.put("userId", userId);
            jsonObject.put("certifyRank", certifyRank);
            jsonObject.put("realName", realName);
            jsonObject.put("certNo", certNo);
            jsonObject.put("certFrontPath", certFrontPath);
            jsonObject.put("certBackPath", certBackPath);
            jsonObject.put("holdCertPic", holdCertPic);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String response) {
        // Hands the raw response string and BaseResponseModel.class to gson.fromJson and returns its
        // result unchanged; no checks are made here.
        return gson.fromJson(response, BaseResponseModel.class);
    }
}
