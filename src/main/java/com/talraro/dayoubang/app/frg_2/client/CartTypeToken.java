/*
 * Gson type token for ArrayList<ShoppingB.Bk>, letting CartResponseHandler parse the cart list
 * with its generic element type kept.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.ShoppingB;

import java.util.ArrayList;

class CartTypeToken extends TypeToken<ArrayList<ShoppingB.Bk>> {
    final CartResponseHandler handler;

    CartTypeToken(CartResponseHandler handler) {
        this.handler = handler;
    }
}
