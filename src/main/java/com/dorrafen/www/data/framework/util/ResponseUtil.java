/*
 * Reads a response model's result code and message to decide whether it failed and what text to
 * show for it.
 */
package com.dorrafen.www.data.framework.util;

import android.text.TextUtils;

import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.yj.www.frameworks.model.BaseModel;

public class ResponseUtil {

    // valueOf throws for a null or unknown code; such a code maps to null here
    private static ResultCodeEnum valueOf(String resultCode) {
        try {
            return ResultCodeEnum.valueOf( resultCode );
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Prefers the model's own non-empty message, then the message of its mapped result code, and
     * otherwise returns the caller's fallback unchanged, also for a null model.
     */
    public static String getFailedMessage(BaseModel responseModel, String message) {
        if (responseModel != null) {
            if (!TextUtils.isEmpty( responseModel.getResultMessage() )) {
                message = responseModel.getResultMessage();
            } else {
                ResultCodeEnum resultCodeEnum = valueOf( responseModel.getResultCode() );
                if (resultCodeEnum != null) {
                    message = resultCodeEnum.getMessage();
                }
            }
        }
        return message;
    }

    public static boolean isFailed(BaseModel responseModel) {
        if(responseModel != null) {
            ResultCodeEnum resultCodeEnum = valueOf( responseModel.getResultCode() );

            // Only SUCCESS, EXECUTE_SUCCESS and NO_MATCH_BIND_CARD_INFO pass; codes the lookup
            // does not map, and a null model, count as failed.
            return !(resultCodeEnum != null && (
                    resultCodeEnum == ResultCodeEnum.SUCCESS
                            || resultCodeEnum == ResultCodeEnum.EXECUTE_SUCCESS
                            || resultCodeEnum == ResultCodeEnum.NO_MATCH_BIND_CARD_INFO
            ));
        }
        return true;
    }

}
