/*
 * Receives the server reply to AccountManagerA's password change. Both failure callbacks only log
 * and show a toast on the activity. On success the code field is parsed and shown through
 * showErrorMessage. Code 10000 means the change went through: saved credentials are cleared, the
 * application's home activity is finished and the user is sent to the login screen.
 */
package com.talraro.dayoubang.app.frg_3;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

class PasswordResponseHandler extends JsonHttpResponseHandler {

    final AccountManagerA activity;

    PasswordResponseHandler(AccountManagerA activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.debug("onFailure");
        DybApplication.showToast(activity, "获取数据失败");
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        Logger.debug("onFailure");
        DybApplication.showToast(activity, "获取数据失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String sCode = JsonUtil.getString(response, "code");

            // A missing or empty code leaves the screen unchanged, with no message.
            if (!TextUtils.isEmpty(sCode)) {
                int code = Integer.parseInt(sCode);
                DybApplication.showErrorMessage(activity, code, "操作成功", true);
                if (code == 10000) {
                    String sDest = JsonUtil.getString(response, "data");

                    // The decoded data is not used after this.
                    sDest = URLDecoder.decode(sDest, "utf-8");

                    // Credentials are wiped before the login screen opens. The home activity and
                    // this activity are both finished, so neither stays beneath the login screen.
                    activity.clearSavedLogin();
                    DybApplication.getInstance2().homeActivity.finish();
                    activity.goToLogin();
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        Logger.debug("onSuccess");
    }
}
