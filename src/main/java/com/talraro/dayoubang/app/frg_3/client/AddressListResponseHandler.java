/*
 * Handles the JSON reply of an address request for ReceivingAddressA. A success reply carries a
 * numeric code and URL-encoded data. With code 10000 and the activity on page 0, the data is
 * decoded, parsed by Gson into address entries and handed to the adapter. On any other page a
 * success toast is shown and the list is reloaded through onRefresh. On both success and failure,
 * the pull-to-refresh spinner is stopped if shown and the loading dialog is dismissed.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class AddressListResponseHandler extends FailureJsonResponseHandler {
    final ReceivingAddressA activity;

    AddressListResponseHandler(final ReceivingAddressA activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        Logger.debug("onFailure");
        if (activity.refreshLayout.isShown()) activity.refreshLayout.setRefreshing(false);
        DybApplication.showToast(activity, "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String sCode = JsonUtil.getString(response, "code");
            // A missing or empty code skips all handling except the cleanup at the end.
            if (!TextUtils.isEmpty(sCode)) {
                final int resultCode = Integer.parseInt(sCode);
                // Runs for every code, before the 10000 check; what it shows for each code is
                // decided inside DybApplication.
                DybApplication.showErrorMessage(activity, resultCode, "刷新成功", false);

                if (resultCode == 10000) {
                    // data is URL-decoded as UTF-8 before parsing, e.g. %5B%5D becomes [], which
                    // Gson turns into an empty list.
                    final String sDest = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    if (activity.pageIndex == 0) {
                        final Gson gson = new Gson();
                        // The TypeToken subclass keeps the generic element type, so Gson builds
                        // AddressB.ReList entries and not untyped maps.
                        final ArrayList<AddressB.ReList> addresses = gson.fromJson(sDest.trim(), new AddressListTypeToken2(this).getType());
                        // A null or empty result still replaces the adapter's data with an empty
                        // list, so old rows disappear.
                        if (addresses != null && addresses.size() > 0) {
                            activity.adapter.setAddresses(new ArrayList<AddressB.ReList>(addresses));
                            activity.adapter.notifyDataSetChanged();
                        } else {
                            activity.adapter.setAddresses(new ArrayList<AddressB.ReList>());
                            activity.adapter.notifyDataSetChanged();
                        }
                    } else {
                        DybApplication.showToast(activity, "操作成功");
                        activity.onRefresh();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Placed after the try, so a decoding or parsing error still leads to clearing the spinner
        // and the loading dialog.
        Logger.debug("onSuccess");
        if (activity.refreshLayout.isShown()) activity.refreshLayout.setRefreshing(false);
        DybApplication.dismissLoading();
    }
}
