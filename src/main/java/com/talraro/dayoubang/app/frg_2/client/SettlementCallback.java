/*
 * Result listener for SettlementLoader: it receives the parsed ShopSettlementB list on success, or
 * an error text.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;

public interface SettlementCallback {
    public void onSuccess(ArrayList<ShopSettlementB> settlementScopes);

    public void onFailure(String errorMessage);
}
