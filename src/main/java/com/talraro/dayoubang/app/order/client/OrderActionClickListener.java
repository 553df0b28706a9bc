/*
 * Handles taps on a row's confirm button in the order list, choosing what to do from the status
 * code that getView worked out for that row. Return, receipt confirmation and swift-number update
 * each write actionType, requestParams and requestUrl on the shared OrderListAdapter and then call
 * its sendRequest. OrderResponseHandler later reads actionType to tell which reply it is handling.
 * Payment taps may instead open the adapter's pay dialog or show a toast, depending on the order's
 * pay type text.
 */
package com.talraro.dayoubang.app.order.client;

import android.view.View;

import com.abmine.util.StringUtil;
import com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB;
import com.talraro.dayoubang.been.client.ReturnGoodsB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 退货，付款，确认收货按钮响应
 */
class OrderActionClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int actionCode;
    /**
     * Row index into the adapter's orders, captured when getView bound this row; each branch reads
     * the order again through getOrder(position) at tap time.
     */
    final int position;

    OrderActionClickListener(OrderListAdapter mOrderListAdapter, int code,
            int index) {
        adapter = mOrderListAdapter;
        actionCode = code;
        position = index;
    }

    @Override
    public void onClick(View view) {

        // actionCode is the statusToCode result: 1 asks for a return, 2 and 5 confirm receipt, 6
        // starts payment, and 0 or any other code does nothing.
        switch (actionCode) {
        case 0: // '\0'
        default:
            break;

        case 1: // '\001'

            /*
             * 退货
             */

            adapter.actionType = 1;

            // One entry per product line, carrying its size as the return quantity and its product
            // id; an order with two product lines sends two entries.
            ArrayList<ReturnGoodsB.Rq.ProductListB> productList = new ArrayList<ReturnGoodsB.Rq.ProductListB>();

            for (OrderProductListB product : adapter.getOrder(position)
                    .getOrderProductList()) {

                ReturnGoodsB.Rq.ProductListB productData = new ReturnGoodsB.Rq.ProductListB();
                productData.setNumber(product.getSize());
                productData.setProductId(product.getProductId());

                productList.add(productData);
            }

            adapter.requestParams = ApiRequests
                    .getInstance()
                    .createReturnGoodsParams(adapter.getOrder(position)
                                                     .getOrderId(),
                                             adapter.getOrder(position)
                            .getVersion(), productList);

            adapter.requestUrl = ApiRequests.getInstance()
                    .getOrderReturnsUrl();

            adapter.sendRequest(adapter.requestParams, adapter.requestUrl);

            break;

        // For code 5, a cash-on-delivery order (货到付款) only gets a toast and breaks. Any other pay
        // type has no break and falls through into case 2, so it sends the same receipt request as
        // code 2.
        case 5: // '\005'

            /*
             * 货到付款不能确认收货
             */

            if ("货到付款".equals(adapter.getOrder(position).getPayType())) {

                DybApplication
                        .showToast(adapter.fragment.getActivity(),
                                   "货到付款不能确认收货！");

                break;
            }

            /*
             * 确认收货，向后台发请求
             */
        case 2:

            // actionType 2 makes OrderResponseHandler treat the reply as a receipt confirmation
            // and refresh the fragment when the code is 10000.
            adapter.actionType = 2;

            adapter.requestParams = ApiRequests.getInstance()
                    .createOrderReceiveParams(adapter.getOrder(position)
                                                      .getOrderId(),
                                               adapter.getOrder(position)
                                                      .getVersion());

            adapter.requestUrl = ApiRequests.getInstance()
                    .getOrderReceiveUrl();

            adapter.sendRequest(adapter.requestParams, adapter.requestUrl);
            break;

        // The pay type text decides the path. Cash on delivery ends in a toast, 未选择 opens the
        // pay-method dialog for this row, and 网银支付 asks the server for a new swift number. Any
        // other text does nothing.
        case 6: // '\006'

            /*
             * 支付窗口
             */
            double total = 0;

            for (OrderProductListB product : adapter.getOrder(position)
                    .getOrderProductList()) {

                double price = 0;
                if (StringUtil.isNumeric(product.getPrice())) {
                    price = Double.parseDouble(product.getPrice());
                }
                total += product.getSize() * price;
            }

            /*
             * 货到付款不能在线支付
             */
            if ("货到付款".equals(adapter.getOrder(position).getPayType())) {

                DybApplication
                        .showToast(adapter.fragment.getActivity(),
                                   "货到付款不能在线支付");

                break;
            }

            /*
             * 用户未选择了支付方式，弹出选择窗口
             */
            if ("未选择".equals(adapter.getOrder(position).getPayType())) {
                adapter.showPayDialog(position);
            }

            /*
             * 网银支付
             */
            if ("网银支付".equals(adapter.getOrder(position).getPayType())) {

                /*
                 * 更新流水号
                 */
                adapter.actionType = 6;

                // With actionType 6, a reply with code 10000 shows a loading message, parses the
                // returned order list and hands its first order to
                // PaymentManager.submitOnlineOrder.
                adapter.requestParams = ApiRequests
                        .getInstance()
                        .createUpdateSwiftNumberParams(adapter.getOrder(position)
                                                               .getOrderId(),
                                                       adapter.getOrder(position)
                                                               .getVersion());

                adapter.requestUrl = ApiRequests.getInstance()
                        .getUpdateSwiftNumberUrl();

                adapter.sendRequest(adapter.requestParams, adapter.requestUrl);
            }
            break;
        }
    }

}
