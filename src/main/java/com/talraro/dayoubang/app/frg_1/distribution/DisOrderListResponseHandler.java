/*
 * Handles the reply to an order-list request for DisOrderManagerF. On code 10000 it URL-decodes
 * the "data" string, parses it with Gson into a list of BkListB pages and takes the orders of the
 * first element. Page 1 replaces manager.orders and a later page is appended; the adapter then
 * gets a fresh copy of that list along with the current status filter. It also rewrites
 * manager.pageCount and manager.page, which DisOrderScrollListener reads to decide whether to ask
 * for the next page.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.text.TextUtils;
import android.view.View;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class DisOrderListResponseHandler extends FailureJsonResponseHandler {
    final DisOrderManagerF manager;

    DisOrderListResponseHandler(DisOrderManagerF manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        Logger.log("onFailure");
        // The spinner is stopped only while the layout is on screen; a failed request still shows
        // a toast and hides the loading dialog.
        if (manager.swipeLayout.isShown())
            manager.swipeLayout.setRefreshing(false);
        DybApplication.showToast(manager.getActivity(), "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String code = JsonUtil.getString(response, "code");
            // A missing or empty code skips all list handling but still reaches the spinner and
            // loading cleanup at the end.
            if (!TextUtils.isEmpty(code)) {
                final int code_i = Integer.parseInt(code);
                DybApplication.showErrorMessage(manager.getActivity(), code_i, "刷新成功", false);
                if (code_i == 10000) {
                    String data = JsonUtil.getString(response, "data");
                    String sDest = URLDecoder.decode(data, "utf-8");
                    ArrayList<OrderB.BkListB> list = new Gson().fromJson(sDest.trim(), new OrderListTypeToken(this).getType());
                    ArrayList<OrderB.BkListB.DataB> orders_ = null;
                    if (list != null && list.size() > 0) {
                        orders_ = list.get(0).getData();
                    }
                    // An empty or missing page gives the adapter an empty list and shows the
                    // no-data cue; manager.orders itself is not touched.
                    if (null == orders_ || orders_.size() <= 0) {
                        manager.orderAdapter.setOrders(new ArrayList<OrderB.BkListB.DataB>(), manager.statusFilter + "");
                        manager.orderAdapter.notifyDataSetChanged();

                        manager.cueText.setVisibility(View.VISIBLE);
                        manager.cueText.setText("暂无订单数据");
                    } else {
                        manager.cueText.setVisibility(View.GONE);
                        if (manager.orders != null && null != orders_) {
                            if (1 == list.get(0).getPage()) {
                                manager.orders.clear();
                                manager.orders.addAll(orders_);
                            } else {
                                // A later page is appended only when its number is above the last
                                // loaded page, so a repeated reply for the same page is not added
                                // twice.
                                if (manager.pageCount < list.get(0).getPage()) {
                                    //加载更多
                                    manager.orders.addAll(orders_);
                                }
                            }
                            if (null != manager.orders) {
                                // 更新适配器数据
                                manager.orderAdapter.setOrders(new ArrayList<>(manager.orders), manager.statusFilter + "");
                                // 刷新列表
                                manager.orderAdapter.notifyDataSetChanged();
                                // pageCount becomes the page just shown; DisOrderScrollListener
                                // requests pageCount + 1 while it is below page.
                                manager.pageCount = list.get(0).getPage();
                                int count = list.get(0).getCount();
                                int pageSize = list.get(0).getPageSize();
                                // page is the total page count rounded up: count 23 with pageSize
                                // 10 gives 23 / 10 = 2, plus one for the remainder 3, so 3; count
                                // 20 gives 2, and any count up to pageSize gives 1.
                                if (count <= pageSize) {
                                    manager.page = 1;
                                } else {
                                    manager.page = (count / pageSize);
                                    if (pageSize != 0 && (count % pageSize) > 0) {
                                        ++manager.page;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // Cleanup runs after success and after either caught exception.
        Logger.log("onSuccess");
        if (manager.swipeLayout.isShown())
            manager.swipeLayout.setRefreshing(false);
        DybApplication.dismissLoading();
    }
}
