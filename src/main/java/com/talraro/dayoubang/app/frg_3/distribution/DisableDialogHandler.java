/*
 * Handles the reply to a request sent from a DistributionMemberDialog. A failure shows a toast in
 * the dialog's context. A success passes the reply code to showErrorMessage. A code of 10000
 * decodes and logs the data field, then calls the dialog's saveListener with type 1.
 * ChangeConfirmListener and RefreshConfirmListener implement that callback by dismissing the
 * dialog and refreshing the member list.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class DisableDialogHandler extends FailureJsonResponseHandler {
    final DistributionMemberDialog dialog;

    DisableDialogHandler(DistributionMemberDialog dialogA) {
        dialog = dialogA;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(dialog.context, "获取数据失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        try {
            String cdstr = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(cdstr)) {
                int code = Integer.parseInt(cdstr);
                DybApplication.showErrorMessage(dialog.context, code, "操作成功", true);

                if (code == 10000) {
                    String sdata = JsonUtil
                            .getString(response, "data");
                    String sDest = URLDecoder.decode(sdata, "utf-8");

                    Logger.log("sDest:" + sDest);

                    // saveListener must already be set on the dialog when a 10000 reply arrives,
                    // or this call throws; 1 is the only type value passed from here.
                    dialog.saveListener.onConfirm(1);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.log("onSuccess");
    }

}
