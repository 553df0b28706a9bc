/*
 * Handles the reply to an area request for the main fragment. Any code that is present is passed
 * first to showErrorMessage. With code 10000 the handler URL-decodes "data" and parses it into the
 * owner's areaList through CategoryTypeToken. It reloads the filtered list when categoryId is
 * non-empty, and when reload is set and areas came back it shows the area popup for that id. A
 * failed request shows a toast.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class CategoryResponseHandler extends FailureJsonResponseHandler {

    final MainF owner;

    /**
     * An empty string marks the top level, where no filtered list is loaded here.
     */
    final String categoryId;

    final boolean reload;

    CategoryResponseHandler(final MainF fragment, final String categoryId,
                            final boolean reload) {
        this.owner = fragment;
        this.categoryId = categoryId;
        this.reload = reload;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        DybApplication.showToast(this.owner.getActivity(), "获取数据失败");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String mCode = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(mCode)) {
                int code = Integer.parseInt(mCode);
                DybApplication.showErrorMessage(this.owner.getActivity(), code, "刷新成功", false);
                if (code == 10000) {
                    String json = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    // areaList is replaced even when the parse yields null, and a null list then
                    // skips the popup below.
                    this.owner.areaList = (ArrayList) new Gson().fromJson(json.trim(), new CategoryTypeToken(this).getType());

                    // The list load runs before the popup and uses the owner's current keyword and
                    // sort column with page 1.
                    if (!"".equals(this.categoryId))
                        this.owner.loadFilteredList(this.owner.keyword, this.categoryId, 1, this.owner.sortColumn);
                    if (this.reload && (this.owner.areaList != null) && (this.owner.areaList.size() > 0)) {
                        this.owner.showAreaPopup(this.owner.areaList, this.categoryId);
                    }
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
