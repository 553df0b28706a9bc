/*
 * Handles taps on a row's cancel button, chosen by the status code that getView computed. Codes 2
 * and 5 request a return of every product line in the order with actionType 1, and every other
 * code requests deletion with actionType 0. Both paths set requestParams and requestUrl on the
 * shared adapter and send through sendRequest, whose handler reads actionType.
 */
package com.talraro.dayoubang.app.order.client;

import android.view.View;

import com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB;
import com.talraro.dayoubang.been.client.ReturnGoodsB;
import com.talraro.dayoubang.constant.ApiRequests;

import java.util.ArrayList;

class OrderReturnClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final int actionCode;
    final int position;

    OrderReturnClickListener(OrderListAdapter mOrderListAdapter, int code,
            int index) {
        adapter = mOrderListAdapter;
        actionCode = code;
        position = index;
    }

    @Override
    public void onClick(View view) {

        switch (actionCode) {
        case 2: // '\002'
        case 5: // '\005'

            adapter.actionType = 1;

            // Each product line becomes one entry with its size as the quantity and its product
            // id.
            ArrayList<ReturnGoodsB.Rq.ProductListB> productList = new ArrayList<ReturnGoodsB.Rq.ProductListB>();

            // getOrderProductList must not return null here, or the for-each throws
            // NullPointerException.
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

        // Code 1 rows show this button INVISIBLE, so it takes no taps there; codes 0, 3, 6, 7, 8
        // and 9 send a delete.
        default:

            adapter.actionType = 0;

            adapter.requestParams = ApiRequests
                    .getInstance()
                    .createOrderItemDeleteParams(adapter.getOrder(position)
                                                         .getOrderId(),
                                                 adapter.getOrder(position)
                                                         .getVersion());

            adapter.requestUrl = ApiRequests.getInstance()
                    .getOrderDeleteUrl();

            adapter.sendRequest(adapter.requestParams, adapter.requestUrl);

        }
    }

}
