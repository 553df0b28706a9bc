/*
 * Receives the account information reply for DisMyInformationA. On a 10000 code it URL-decodes the
 * data field and parses it with Gson into a list of DisMyInformationB stored on the activity. It
 * then writes the first entry's distribution name and user name into the station name and phone
 * views. Both callbacks dismiss the loading indicator, and a failure also shows a toast.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.text.TextUtils;

import com.abmine.util.DensityUtil;
import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.distribution.DisMyInformationB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class MyInformationHandler extends FailureJsonResponseHandler {

    final DisMyInformationA activity;

    MyInformationHandler(DisMyInformationA activityA) {
        activity = activityA;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(activity, "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String cdstr = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(cdstr)) {
                int code = Integer.parseInt(cdstr);
                DybApplication.showErrorMessage(activity, code, "获取成功", false);
                if (code == 10000) {
                    String sdata = JsonUtil.getString(response, "data");
                    String sDest = URLDecoder.decode(sdata, "utf-8");
                    // MyInformationTypeToken supplies the declared type, so each element becomes a
                    // DisMyInformationB rather than a generic map.
                    activity.infos = (ArrayList<DisMyInformationB>) new Gson()
                            .fromJson(sDest.trim(), new MyInformationTypeToken(this).getType());

                    // Only the first entry is displayed, and the rest stay in activity.infos
                    // unshown. An empty or null list leaves both views unchanged.
                    if (activity.infos != null && activity.infos.size() > 0) {
                        DisMyInformationB info = activity.infos.get(0);

                        // Each call passes the value twice plus 暂无 as the alternative text; the
                        // user name goes into the view named phoneView.
                        DensityUtil.setText(activity.stationNameView,
                                info.getDistributionName(),
                                info.getDistributionName(), "暂无");
                        DensityUtil.setText(activity.phoneView, info.getUserName(),
                                info.getUserName(), "暂无");
                    }
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.log("onSuccess");
        DybApplication.dismissLoading();
    }
}
