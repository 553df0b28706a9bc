/*
 * Gson type token for ArrayList<OrderB.BkListB>; subclassing keeps the generic element type so
 * DisOrderListResponseHandler can parse the list.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.OrderB;

import java.util.ArrayList;

class OrderListTypeToken extends TypeToken<ArrayList<OrderB.BkListB>> {
    final DisOrderListResponseHandler owner;

    OrderListTypeToken(DisOrderListResponseHandler owner) {
        this.owner = owner;
    }
}
