/*
 * Builds the saveBankCard request that binds a card. Seven String arguments go into a JSONObject
 * under keys identical to the parameter names. The factory then wraps the payload and attaches an
 * AllKeysValidOnBeforeProcessResultListener from the request's secret key. The reply is read as a
 * plain BaseResponseModel.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

/**
 * 绑定银行卡请求
 */
public class SaveBankCardRequest extends BaseOpenApiRequest<BaseResponseModel> {

    /**
     * Forwards to BaseOpenApiRequest only; the validation listener is added solely by create.
     */
    public SaveBankCardRequest(JSONObject object, Response.Listener<BaseResponseModel> listerner, Response.ErrorListener errorListerner) throws RequestNetworkException {
        super(object, listerner, errorListerner);
    }

    /**
     * @param bankAccountNo   银行卡号
     * @param tradeNo         交易号
     * @param mobileNo        手机号
     * @param validDate       信用卡有效期
     * @param cvv2            信用卡校验号
     * @param bankCode        银行编码
     * @param bankType        银行卡类型
     */
    public static SaveBankCardRequest create(
            String bankAccountNo,
            String tradeNo,
            String mobileNo,
            String validDate,
            String cvv2,
            String bankCode,
            String bankType,
            Response.Listener<BaseResponseModel> listerner,
            Response.ErrorListener errorListerner) throws RequestNetworkException {
        try {
            // Every argument is a String passed by position, so a swap such as bankCode and
            // bankType compiles silently. Keep this call aligned with the builder's parameter
            // order.
            JSONObject jsonObject = create(bankAccountNo, tradeNo, mobileNo, validDate, cvv2, bankCode, bankType);
            SaveBankCardRequest request = new SaveBankCardRequest(jsonObject, listerner, errorListerner);
            // Placed after construction because the secret key comes from the constructed request.
            request.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(request.getSecretKey()));
            return request;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(
            String bankAccountNo,
            String tradeNo,
            String mobileNo,
            String validDate,
            String cvv2,
            String bankCode,
            String bankType) throws RequestNetworkException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("service", "saveBankCard");
            // A null value, such as cvv2 for a card without one, makes put remove that key rather
            // than send null.
            jsonObject.put("bankAccountNo", bankAccountNo);
            jsonObject.put("tradeNo", tradeNo);
            jsonObject.put("mobileNo", mobileNo);
            jsonObject.put("validDate", validDate);
            jsonObject.put("cvv2", cvv2);
            jsonObject.put("bankCode", bankCode);
            jsonObject.put("bankType", bankType);
            return jsonObject;
        } catch (Exception e) {
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String response) {
        // Delegates to gson.fromJson with BaseResponseModel.class and passes the result back unchanged.
        return gson.fromJson(response, BaseResponseModel.class);
    }
}
