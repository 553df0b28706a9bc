/*
 * Handles every reply to requests sent through OrderListAdapter.sendRequest and reads the
 * adapter's actionType to know which request a reply belongs to. A failure shows a toast and hides
 * the loading indicator. On success it parses the reply's code and passes it to
 * DybApplication.showErrorMessage with a message chosen by actionType. On code 10000 it either
 * refreshes the fragment after a delete, return or receipt, or, for the swift-number update,
 * decodes the data field and starts online payment with the first returned order.
 */
package com.talraro.dayoubang.app.order.client;

import android.text.TextUtils;

import com.abmine.util.JsonUtil;
import com.abmine.util.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talraro.dayoubang.tools.FailureJsonResponseHandler;
import com.talraro.dayoubang.app.main.client.PaymentManager;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

class OrderResponseHandler extends FailureJsonResponseHandler {

    final OrderListAdapter adapter;


    OrderResponseHandler(OrderListAdapter adapter) {

        super();

        this.adapter = adapter;
    }


    @Override
    public void onFailure(int statusCode,
                  Header headers[],
                  String responseString,
                  Throwable throwable) {

        super.onFailure(statusCode, headers, responseString, throwable);

        Logger.log("onFailure");

        DybApplication.showToast(adapter.fragment.getActivity(),
                                   "获取数据失败");

        DybApplication.dismissLoading();
    }


    @Override
    public void onSuccess(int statusCode, Header headers[], JSONObject response) {

        super.onSuccess(statusCode, headers, response);
        try {
            String code = JsonUtil.getString(response, "code");

            // An empty or absent code skips everything below.
            if (!TextUtils.isEmpty(code)) {
                int codeToInt = Integer.parseInt(code);

                /*
                 * 判断请求类型
                 */
                if (adapter.actionType == 0) {

                    DybApplication.showErrorMessage(adapter.fragment.getActivity(),
                                                      codeToInt, "删除成功",
                                                      true);
                } else if (adapter.actionType == 1) {

                    DybApplication.showErrorMessage(adapter.fragment.getActivity(),
                                                      codeToInt, "退货成功",
                                                      true);
                } else if (adapter.actionType == 2) {

                    DybApplication.showErrorMessage(adapter.fragment.getActivity(),
                                                      codeToInt, "操作成功",
                                                      true);
                } else if (adapter.actionType == 6 && codeToInt == 10000) {
                    // For the swift-number update, a 10000 code only opens the loading message
                    // here; payment starts further down. A type 6 reply with any other code falls
                    // to the last branch and is reported like a load.
                    DybApplication.showLoading(adapter.fragment.getActivity(), null,
                                                 "正在启动收银台，请稍后...");
                } else {
                    DybApplication.showErrorMessage(adapter.fragment.getActivity(),
                                                      codeToInt, "加载成功",
                                                      true);
                }

                // Only code 10000 leads to a follow-up; the data field is URL-decoded as UTF-8
                // first.
                if (codeToInt == 10000) {

                    String data = URLDecoder.decode(JsonUtil.getString(response, "data"),
                                                    "utf-8");

                    /*
                     * 更新订单列表
                     */
                    if (adapter.actionType == 0 || adapter.actionType == 1 || adapter.actionType == 2) {

                        adapter.fragment.onRefresh();
                    } else if (adapter.actionType == 2 || adapter.actionType == 3) {

                    } else if (adapter.actionType == 6) {
                        // The decoded data must be a JSON array of orders, and
                        // OrderDataListTypeToken supplies the element type. Only the first order
                        // is submitted: a two-order array submits the first and ignores the
                        // second.
                        Gson gson = new Gson();

                        ArrayList<OrderB.BkListB.DataB> orders = gson
                                .fromJson(data.trim(),
                                          new OrderDataListTypeToken(this).getType());

                        if (orders != null && orders.size() > 0) {
                            PaymentManager payManager = PaymentManager
                                    .getInstance(adapter.fragment.getActivity());

                            payManager.submitOnlineOrder(orders.get(0));
                        } else {
                            // With a null or empty list the loading message opened above is
                            // closed, since no payment screen will follow.
                            DybApplication
                                    .showToast(adapter.fragment.getActivity(),
                                               "返回参数异常");
                            DybApplication.dismissLoading();
                        }

                    } else {
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Decoding failures are only printed; a parse failure also shows a toast to the user.
            e.printStackTrace();

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            DybApplication.showToast(adapter.fragment.getActivity(), "返回参数异常");
            DybApplication.dismissLoading();
        }
        // Logged after every success callback, including those that ended in a caught exception.
        Logger.log("onSuccess");
    }
}
