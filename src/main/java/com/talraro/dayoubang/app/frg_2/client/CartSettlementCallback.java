/*
 * After a successful settlement request, starts NowBuyA with the returned shop settlements;
 * nothing happens on failure.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.content.Intent;

import com.talraro.dayoubang.app.main.client.NowBuyA;
import com.talraro.dayoubang.been.client.ShopSettlementB;

import java.util.ArrayList;

/**
 * @类名： CartSettlementCallback
 * @描述： 购物车的点击结算按钮后的网络请求回调
 */
class CartSettlementCallback implements SettlementCallback {

    final ShoppingCartF cart;

    CartSettlementCallback(ShoppingCartF cart) {
        this.cart = cart;
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(ArrayList<ShopSettlementB> sShopSettlements) {
        Intent intent = new Intent(cart.getActivity(),
                NowBuyA.class);
        ArrayList<ShopSettlementB> sShopSettlementsA = new ArrayList<>(
                sShopSettlements);
        // NowBuyA must read the extras under "list" and "tag"; "shopping" marks this launch as
        // coming from the cart.
        intent.putExtra("list", sShopSettlementsA);
        intent.putExtra("tag", "shopping");
        cart.startActivity(intent);
    }

}
