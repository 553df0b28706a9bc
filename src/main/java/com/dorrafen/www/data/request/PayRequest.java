/*
 * Builds the mpayPFPay payment request. The JSON builder copies the agreement number, order
 * number, card data, password, SMS code and the nfcPay flag into one JSONObject. The factory wraps
 * that object in a PayRequest and then attaches an AllKeysValidOnBeforeProcessResultListener built
 * from the request's secret key. The result is handled as a plain BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * 支付请求
 */
public class PayRequest extends BaseOpenApiRequest<BaseResponseModel> {

    /**
     * Only forwards to BaseOpenApiRequest. Building through this constructor instead of create
     * leaves out the AllKeysValidOnBeforeProcessResultListener.
     */
    public PayRequest(JSONObject object, Response.Listener<BaseResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param pactNo          签约协议号
     * @param tradeNo         订单号
     * @param bankAccountNo   支付银行卡号
     * @param payPassword     支付密码
     * @param verifyCode      短信验证码
     * @param cvv2            信用卡安全码
     * @param validDate       信用卡有效期
     * @param nfcPay          是否以nfc方式支付
     */
    public static PayRequest create(
            String pactNo,
            String tradeNo,
            String bankAccountNo,
            String payPassword,
            String verifyCode,
            String cvv2,
            String validDate,
            boolean nfcPay,
            Response.Listener<BaseResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // Arguments are forwarded positionally, and seven of them are Strings. Swapping two of
            // them, such as cvv2 and validDate, would still compile.
            JSONObject jsonObject = create(pactNo, tradeNo, bankAccountNo, payPassword, verifyCode, cvv2, validDate, nfcPay);
            PayRequest request = new PayRequest(jsonObject, listerner, errorListerner);
            // This runs after construction because the listener needs the secret key that
            // getSecretKey reads from this request.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String pactNo,
            String tradeNo,
            String bankAccountNo,
            String payPassword,
            String verifyCode,
            String cvv2,
            String validDate,
            boolean nfcPay) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null String argument makes put drop that key, so an absent cvv2 or validDate
            // simply does not appear in the payload.
            jsonObject.put("service", "mpayPFPay");
            jsonObject.put("pactNo", pactNo);
            jsonObject.put("tradeNo", tradeNo);
            jsonObject.put("bankAccountNo", bankAccountNo);
            jsonObject.put("payPassword", payPassword);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("cvv2", cvv2);
            jsonObject.put("validDate", validDate);
            // nfcPay is a primitive, so it is always present as a JSON boolean. With nfcPay ==
            // false the payload carries "nfcPay":false rather than omitting the key.
            jsonObject.put("nfcPay", nfcPay);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String response) {
        // The response string and BaseResponseModel.class go to gson.fromJson, and its return value is
        // passed back as is.
        return gson.fromJson(response, BaseResponseModel.class);
    }
}
