/*
 * Builds the mpayPFAnySign request that registers a user together with a bank card in one call.
 * Sixteen String arguments are copied into a JSONObject, several under keys that differ from their
 * parameter names. The factory wraps the payload, attaches an
 * AllKeysValidOnBeforeProcessResultListener keyed with the request's secret key, and returns it.
 * The reply becomes a RegisterAndSignResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.RegisterAndSignResponseModel;

import org.json.JSONObject;

/**
 * 传用户信息及银行卡信息进行签约的请求
 */
public class RegisterAndSignRequest extends BaseOpenApiRequest<RegisterAndSignResponseModel> {

    /**
     * Pass-through to BaseOpenApiRequest; create is what adds the listener.
     */
    public RegisterAndSignRequest(JSONObject object, Response.Listener<RegisterAndSignResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    public static RegisterAndSignRequest create(
            String platformUserId,
            String bankNo,
            String realName,
            String certNo,
            String certValidDate,
            String mobileNo,
            String sex,
            String country,
            String certType,
            String phone,
            String address,
            String profession,
            String deviceId,
            String sim,
            String cvv2,
            String validDate,
            Response.Listener<RegisterAndSignResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // All sixteen values are Strings forwarded by position. A swap such as phone and
            // mobileNo, or cvv2 and validDate, still compiles and sends the wrong data, so this
            // call and the builder signature must stay in the same order.
            JSONObject jsonObject = create(platformUserId, bankNo, realName, certNo, certValidDate, mobileNo, sex, country, certType, phone, address, profession, deviceId, sim, cvv2, validDate);
            RegisterAndSignRequest request = new RegisterAndSignRequest(jsonObject, listerner, errorListerner);
            // Follows construction because the listener needs this request's getSecretKey.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String platformUserId,
            String bankNo,
            String realName,
            String certNo,
            String certValidDate,
            String mobileNo,
            String sex,
            String country,
            String certType,
            String phone,
            String address,
            String profession,
            String deviceId,
            String sim,
            String cvv2,
            String validDate) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "mpayPFAnySign");
            // Four keys are renamed on the way out: platformUserId becomes partnerUserId, bankNo
            // becomes bankAccountNo, certValidDate becomes certNoValidDate, and sex becomes
            // gender. Any null argument removes its key from the payload.
            jsonObject.put("partnerUserId", platformUserId);
            jsonObject.put("bankAccountNo", bankNo);
            jsonObject.put("realName", realName);
            jsonObject.put("certNo", certNo);
            jsonObject.put("certNoValidDate", certValidDate);
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("gender", sex);
            jsonObject.put("country", country);
            jsonObject.put("certType", certType);
            jsonObject.put("phone", phone);
            jsonObject.put("address", address);
            jsonObject.put("profession", profession);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("sim", sim);
            jsonObject.put("cvv2", cvv2);
            jsonObject.put("validDate", validDate);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected RegisterAndSignResponseModel processResult(String response) {
        // Hands the response and RegisterAndSignResponseModel.class to gson.fromJson and returns the
        // result.
        return gson.fromJson(response, RegisterAndSignResponseModel.class);
    }
}
