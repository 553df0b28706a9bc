/*
 * Handles the reply to the add-member request sent by DistributionMemberDialog. A reply with code
 * 10000 has its URL-encoded data decoded and logged, then triggers the dialog's save callback with
 * 0; a failure shows a toast. Either path dismisses the loading dialog that addMember opened.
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

class DistributionMemberAddHandler extends FailureJsonResponseHandler {
    final DistributionMemberDialog dialog;

    DistributionMemberAddHandler(DistributionMemberDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        Logger.debug("onFailure");
        // dialog.context is read when the reply arrives, so it holds the context set in the
        // dialog's constructor, even though this handler is created during the dialog's field
        // initialisation.
        DybApplication.showToast(dialog.context, "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String sCode = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(sCode)) {
                final int resultCode = Integer.parseInt(sCode);
                DybApplication.showErrorMessage(dialog.context, resultCode, "操作成功", true);
                if (resultCode == 10000) {
                    final String sDest = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    Logger.debug("sDest:" + sDest);
                    // Requires setSaveListener to have been called before a success reply arrives.
                    dialog.saveListener.onConfirm(0);
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.debug("onSuccess");
        DybApplication.dismissLoading();
    }
}
