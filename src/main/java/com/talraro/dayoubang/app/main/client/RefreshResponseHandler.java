/*
 * Applies one page of main-list data to the fragment. A reply with code 10000 is URL-decoded and
 * parsed through RefreshTypeToken. The first element's data either replaces the owner's dataList,
 * with the initMainFBDataB rows first, or is appended to it. The adapter then gets a copy, and
 * pageNo and startIndex are updated from the page fields. An empty page shows the empty-text view
 * and leaves only the initial rows in the adapter, and both outcomes stop the refresh spinner and
 * dismiss the loading indicator.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;
import android.view.View;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class RefreshResponseHandler extends FailureJsonResponseHandler {
    final MainF owner;

    RefreshResponseHandler(final MainF fragment) {
        this.owner = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        if (this.owner.swipeLayout.isShown()) {
            this.owner.swipeLayout.setRefreshing(false);
        }
        DybApplication.showToast(this.owner.getActivity(), "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String mCode = JsonUtil.getString(response, "code");
            if (!TextUtils.isEmpty(mCode)) {
                int code = Integer.parseInt(mCode);
                // showErrorMessage sees every code that is present, including failures, before the
                // 10000 check.
                DybApplication.showErrorMessage(this.owner.getActivity(), code, "刷新成功", false);
                if (code == 10000) {
                    String json = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    ArrayList<MainFB.DataBackB> mItem = (ArrayList) new Gson().fromJson(json.trim(), new RefreshTypeToken(this).getType());
                    // Only the first element of the parsed array is used; an empty array is treated
                    // as an empty page.
                    ArrayList<MainFB.DataBackB.DataB> dataList = (mItem == null || mItem.isEmpty()) ? null : mItem.get(0).getData();
                    if (dataList != null && dataList.size() > 0) {
                        owner.nullShowTx.setVisibility(View.INVISIBLE);
                        if (owner.dataList != null && dataList != null) {
                            // the first page replaces the list, later pages are appended
                            if (1 == mItem.get(0).getPage()) {
                                owner.dataList.clear();
                                // The same initMainFBDataB rows are placed before page 1 and are
                                // also shown alone on an empty reply.
                                owner.dataList.addAll(owner.initMainFBDataB());
                                owner.dataList.addAll(dataList);
                            } else if (owner.pageNo < mItem.get(0).getPage()) {
                                owner.dataList.addAll(dataList);
                            }
                            if (owner.dataList != null) {
                                // The adapter gets a fresh ArrayList copy, so later changes to
                                // owner.dataList reach it only at the next setData.
                                owner.adapter.setData(new ArrayList<MainFB.DataBackB.DataB>(owner.dataList));
                                owner.adapter.notifyDataSetChanged();
                                owner.pageNo = mItem.get(0).getPage();
                                // startIndex becomes the page count: total 45 with pageSize 20
                                // gives 45 / 20 = 2, and the remainder 5 adds one, so 3.
                                int total = mItem.get(0).getCount();
                                int pageSize = mItem.get(0).getPageSize();
                                if (total <= pageSize || pageSize == 0) {
                                    // A single page or a page size of 0 counts as one page, so
                                    // InfiniteScrollListener stops asking for more after page 1.
                                    owner.startIndex = 1;
                                } else {
                                    // pageSize is not 0 here, as that case takes the branch
                                    // above.
                                    owner.startIndex = total / pageSize;
                                    if (pageSize != 0 && total % pageSize > 0) {
                                        owner.startIndex++;
                                    }
                                    Logger.log("totalPage:=====" + owner.startIndex);
                                }
                            }
                        }
                    } else {
                        owner.nullShowTx.setVisibility(View.VISIBLE);
                        owner.adapter.setData(new ArrayList<MainFB.DataBackB.DataB>(owner.initMainFBDataB()));
                        owner.adapter.notifyDataSetChanged();
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        Logger.log("onSuccess");
        // Runs after the try block, so the spinner also stops when decoding or parsing fails.
        if (this.owner.swipeLayout.isShown()) {
            this.owner.swipeLayout.setRefreshing(false);
        }
        DybApplication.dismissLoading();
    } 
}
