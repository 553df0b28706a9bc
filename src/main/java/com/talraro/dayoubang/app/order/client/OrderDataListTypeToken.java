/*
 * Subclasses Gson's TypeToken so that getType() carries ArrayList<OrderB.BkListB.DataB>;
 * OrderResponseHandler passes it to Gson.fromJson to read the orders in a reply.
 */
package com.talraro.dayoubang.app.order.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

class OrderDataListTypeToken extends TypeToken<ArrayList<OrderB.BkListB.DataB>> {

    final OrderResponseHandler owner;


    OrderDataListTypeToken(OrderResponseHandler owner) {

        super();

        this.owner = owner;
    }
}
