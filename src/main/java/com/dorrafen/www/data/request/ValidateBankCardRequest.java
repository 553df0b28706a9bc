/*
 * Builds a "validateBankCard" open-API call from card and holder details. The JSON-only create
 * packs the arguments under fixed keys. The listener-taking create wraps that JSON in a request
 * and attaches an AllKeysValidOnBeforeProcessResultListener built with the request's own secret
 * key. processResult turns the raw reply into a BaseResponseModel. Use the listener-taking create
 * rather than the bare constructor, because the constructor never adds that listener.
 */
package com.dorrafen.www.data.request;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.request.BaseOpenApiRequest;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;

import org.json.JSONObject;

public class ValidateBankCardRequest extends BaseOpenApiRequest<BaseResponseModel> {

    public ValidateBankCardRequest(JSONObject jsonRequestData,
                                   Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        super(jsonRequestData, listener, errorListener);
    }

    public static ValidateBankCardRequest create(String bankAccountNo, String certNo, String realName,
                                                 String cardType, String mobileNo, String validDate, String cvv2, String bankCode,
                                                 Response.Listener<BaseResponseModel> listener, Response.ErrorListener errorListener) throws RequestNetworkException {
        try {
            JSONObject jsonRequestData = create(bankAccountNo, certNo, realName, cardType, mobileNo, validDate, cvv2, bankCode);

            ValidateBankCardRequest validateBankCardRequest = new ValidateBankCardRequest(jsonRequestData, listener, errorListener);
            // The listener is added only after construction because its key comes from
            // getSecretKey on the finished request.
            validateBankCardRequest.addOnBeforeProcessResultListener(new AllKeysValidOnBeforeProcessResultListener(validateBankCardRequest.getSecretKey()));
            return validateBankCardRequest;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    public static JSONObject create(String bankAccountNo, String certNo, String realName, String cardType, String mobileNo, String validDate, String cvv2, String bankCode) throws RequestNetworkException {
        try{
            JSONObject jsonRequestData = new JSONObject();

            // The "service" entry names the server operation and the remaining keys carry the
            // arguments as given. With org.json, put with a null value removes the key, so a null
            // cvv2, for example, means no "cvv2" key is sent.
            jsonRequestData.put("service", "validateBankCard");
            jsonRequestData.put("bankAccountNo", bankAccountNo);
            jsonRequestData.put("certNo", certNo);
            jsonRequestData.put("realName", realName);
            jsonRequestData.put("cardType", cardType);
            jsonRequestData.put("mobileNo", mobileNo);
            jsonRequestData.put("validDate", validDate);
            jsonRequestData.put("cvv2", cvv2);
            jsonRequestData.put("bankCode", bankCode);

            return jsonRequestData;
        }catch (Exception e){
            throw new RequestNetworkException(e);
        }
    }

    @Override
    protected BaseResponseModel processResult(String rawResult) {
        // The raw reply text and BaseResponseModel.class are handed to gson.fromJson, and its result is
        // returned unchanged.
        return gson.fromJson(rawResult, BaseResponseModel.class);
    }
}
