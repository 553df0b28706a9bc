/*
 * Gson type token for ArrayList<ShopSettlementB>; subclassing keeps the element type so
 * SettlementResponseHandler can parse the settlement list.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.google.gson.reflect.TypeToken;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;

class SettlementTypeToken extends TypeToken<ArrayList<ShopSettlementB>> {
    final SettlementResponseHandler handler;

    SettlementTypeToken(SettlementResponseHandler handler) {
        this.handler = handler;
    }
}
