/*
 * Result listener for CartLoader: it receives the parsed cart items on success, or an error text.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.talraro.dayoubang.been.client.ShoppingB;

import java.util.ArrayList;

public interface CartCallback {
    public void onSuccess(ArrayList<ShoppingB.Bk> shoppingItems);

    public void onFailure(String errorMessage);
}
