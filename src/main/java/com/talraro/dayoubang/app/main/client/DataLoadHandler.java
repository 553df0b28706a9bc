/*
 * Loads header items for the main list and then starts the list load. On success, if "queryDate"
 * is non-empty, the URL-decoded "data" is parsed into the owner's headerList. Either way the
 * refresh spinner is stopped and the owner's filtered list is loaded from page 1. On failure the
 * list is loaded with the stored page instead.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class DataLoadHandler extends JsonHttpResponseHandler {

    final MainF owner;
    /**
     * type and query fill the keyword and id slots of loadFilteredList, in that order, and sort
     * fills the sort slot.
     */
    final String type;
    final String query;
    final String sort;
    final int page;

    DataLoadHandler(final MainF fragment, final String type, final String query,
                    final String sort, final int page) {
        this.owner = fragment;
        this.type = type;
        this.query = query;
        this.sort = sort;
        this.page = page;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        if (this.owner.swipeLayout.isShown()) {
            this.owner.swipeLayout.setRefreshing(false);
        }
        this.owner.loadFilteredList(this.type, this.query, this.page, this.sort);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // The response's "code" is not read here; the presence of queryDate alone decides
            // whether data is parsed.
            if (!TextUtils.isEmpty(JsonUtil.getString(response, "queryDate"))) {
                String data = URLDecoder.decode(JsonUtil.getString(response,
                        "data"),
                        "utf-8");
                Logger.log("sDest:" + data);
                this.owner.headerList = ((ArrayList) new Gson().fromJson(
                        data,
                        new DataLoadTypeToken(this)
                                .getType()));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The list load below runs even when parsing failed, so headerList may still hold earlier
        // items.
        if (this.owner.swipeLayout.isShown()) {
            this.owner.swipeLayout.setRefreshing(false);
        }
        // Success always restarts at page 1; the stored page is used only on failure.
        this.owner.loadFilteredList(this.type, this.query, 1, this.sort);
    }
}
