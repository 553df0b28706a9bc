/*
 * Subclasses Gson's TypeToken so that getType() returns the full generic type
 * ArrayList<OrderB.BkListB>, letting Gson parse a JSON array of order groups.
 */
package com.talraro.dayoubang.app.order.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

/**
 * 解析返回的订单信息
 */
class OrderBkListTypeToken extends TypeToken<ArrayList<OrderB.BkListB>> {

    final OrderListResponseHandler owner;


    OrderBkListTypeToken(OrderListResponseHandler owner) {

        super();

        this.owner = owner;
    }
}
