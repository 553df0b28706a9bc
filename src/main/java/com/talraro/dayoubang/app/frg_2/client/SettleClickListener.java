/*
 * Starts settlement from the settle button: with items in the cart it first registers the
 * fragment's settlement callback on the loader for the activity, then sends the list built from
 * the items; an empty or null cart only shows a toast.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.view.View;

import com.talraro.dayoubang.constant.DybApplication;

/**
 * @类名： SettleClickListener
 * @描述： 购物车的结算按钮，结算商品
 */
class SettleClickListener implements View.OnClickListener {

    final ShoppingCartF cart;

    SettleClickListener(ShoppingCartF cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        if (cart.cartItems != null && cart.cartItems.size() > 0) {
            SettlementLoader.obtain(cart.getActivity()).setCallback(cart.settlementCallback);
            // buildSettlementList receives the full item list and decides which items are included.
            SettlementLoader.obtain(cart.getActivity()).requestSettlement(cart.buildSettlementList(cart.cartItems));
        } else {
            DybApplication.showToast(cart.getActivity(), "请将商品加入购物车");
        }
    }

}
