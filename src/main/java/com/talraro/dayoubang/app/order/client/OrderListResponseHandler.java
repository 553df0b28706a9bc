/*
 * Handles the reply to the post made by MyOrderF.loadOrders. On failure it stops the swipe spinner
 * and shows a toast. On success with code 10000, it URL-decodes the "data" string and parses it
 * with Gson. It then uses the first element's rows, page, count and page size to update
 * fragment.orders, currentPage, totalPages and the current tab's adapter and empty view. Both
 * paths end by stopping the spinner and closing the loading dialog, always on whichever tab is
 * currentTab when the reply arrives.
 */
package com.talraro.dayoubang.app.order.client;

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

class OrderListResponseHandler extends FailureJsonResponseHandler
{
    final MyOrderF fragment;

    OrderListResponseHandler(MyOrderF f)
    {
        fragment = f;
    }

    @Override
    public void onFailure(int code, Header[] headers, String errorResponse, Throwable e)
    {
        super.onFailure(code, headers, errorResponse, e);
        Logger.debug("onFailure");
        if (fragment.refreshLayouts.get(fragment.currentTab).isShown())
        {
            fragment.refreshLayouts.get(fragment.currentTab).setRefreshing(false);
        }
        DybApplication.showToast(fragment.getActivity(), "获取数据失败");
        DybApplication.dismissLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        super.onSuccess(statusCode, headers, response);

        try
        {
            String remoteReturn = JsonUtil.getString(response, "code");

            if (!TextUtils.isEmpty(remoteReturn))
            {
                int code = Integer.parseInt(remoteReturn);
                // Called for every parsed code, including 10000, before the success branch runs.
                DybApplication.showErrorMessage(fragment.getActivity(), code, "刷新成功", false);

                if (code == 10000)
                {
                    // The data field arrives URL-encoded and is decoded as UTF-8 before Gson reads
                    // it.
                    String dataB = URLDecoder.decode(JsonUtil.getString(response, "data"), "utf-8");
                    //把json字符串转为数组类型
                    Gson gson = new Gson();
                    ArrayList<OrderB.BkListB> dataList = gson.fromJson(dataB.trim(), new OrderBkListTypeToken(this).getType());
                    // Only the first element of the parsed list is used, both for rows and for
                    // paging.
                    ArrayList<OrderB.BkListB.DataB> dates = dataList.get(0).getData();
                    // When there are no rows, the else branch clears the view only for page 1 or
                    // when nothing was loaded before. An empty later page that follows loaded rows
                    // leaves the list as shown.
                    if (dates != null && dates.size() > 0)
                    {
                        fragment.emptyViews.get(fragment.currentTab).setVisibility(View.GONE);
                        if (fragment.orders != null && dates != null)
                        {
                            // Page 1 replaces the rows, and a page above currentPage appends to
                            // them. A page at or below currentPage adds nothing but still rebinds
                            // the adapter; for example, page 2 arriving again while currentPage is
                            // 2.
                            if (1 == dataList.get(0).getPage())
                            {
                                fragment.orders.clear();
                                if (fragment.orders != null && fragment.orders.size() > 0)
                                {
                                    fragment.orders.clear();
                                }
                                // orders now refers to the parsed list itself.
                                fragment.orders = dates;
                            }
                            else if (fragment.currentPage < dataList.get(0).getPage())
                            {
                                fragment.orders.addAll(dates);
                            }
                            if (fragment.orders != null)
                            {
                                // The adapter receives a copy, so later appends to orders do not
                                // change its list until the next setOrders call.
                                fragment.listAdapters.get(fragment.currentTab).setOrders(new ArrayList<OrderB.BkListB.DataB>(fragment.orders), fragment.statusFilter);
                                fragment.listAdapters.get(fragment.currentTab).notifyDataSetChanged();
                                fragment.currentPage = dataList.get(0).getPage();
                                int totalNum = dataList.get(0).getCount();
                                int pageNum = dataList.get(0).getPageSize();
                                // Example: count 45 with page size 20 gives 45 / 20 = 2, plus 1
                                // for the remainder of 5, so 3 pages. A count at or below the page
                                // size, including 0, gives 1 page.
                                if (totalNum <= pageNum)
                                {
                                    fragment.totalPages = 1;
                                }
                                else
                                {
                                    fragment.totalPages = totalNum / pageNum;
                                    if (pageNum != 0 && totalNum % pageNum > 0)
                                    {
                                        fragment.totalPages += 1;
                                    }
                                }
                            }
                        }
                    }
                    else if (1 == dataList.get(0).getPage() || fragment.orders == null || fragment.orders.isEmpty())
                    {
                        // An empty first page, or one with nothing loaded before, clears the shown
                        // list, but orders and currentPage keep their old values.
                        fragment.listAdapters.get(fragment.currentTab).setOrders(new ArrayList<OrderB.BkListB.DataB>(), fragment.statusFilter);
                        fragment.listAdapters.get(fragment.currentTab).notifyDataSetChanged();
                        fragment.emptyViews.get(fragment.currentTab).setVisibility(View.VISIBLE);
                        fragment.emptyViews.get(fragment.currentTab).setText("暂无订单数据");
                    }
                }
            }
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
        // Reached after the success path and after either caught exception, so a decode or parse
        // error still stops the spinner and closes the loading dialog.
        Logger.debug("onSuccess");
        if (fragment.refreshLayouts.get(fragment.currentTab).isShown())
        {
            fragment.refreshLayouts.get(fragment.currentTab).setRefreshing(false);
        }
        DybApplication.dismissLoading();
    }
}
