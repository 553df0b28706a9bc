/*
 * Rebuilds the fragment's state from loaded items: a non-empty list gets a fresh selection array
 * with every row checked at its minimum quantity and the select-all box checked. A null or empty
 * list shows the empty cue, zeroes the totals and clears the adapter.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.view.View;

import com.talraro.dayoubang.been.client.ShoppingB;

import java.util.ArrayList;

/**
 * @类名： CartLoadCallback
 * @描述： 购物车项目加载的回调
 */
class CartLoadCallback implements CartCallback {

    final ShoppingCartF cart;

    CartLoadCallback(ShoppingCartF cart) {
        this.cart = cart;
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onSuccess(ArrayList<ShoppingB.Bk> items) {
        cart.cartItems = items;

        if (cart.cartItems != null && cart.cartItems.size() > 0) {
            cart.emptyCueImage.setVisibility(View.GONE);
            // Two columns per item, [0] checked flag and [1] quantity; 3 items give a 3×2 array.
            cart.selection = new double[cart.cartItems.size()][2];
            for (int i = 0; i < cart.cartItems.size(); i++) {
                cart.selection[i][0] = 1;
                cart.selection[i][1] = cart.cartItems.get(i).getMinimumQuantity();
            }
            // The adapter gets a copy of the list but the same selection array, so quantity edits
            // made through the adapter stay visible to the fragment.
            cart.cartAdapter.setData(new ArrayList<>(cart.cartItems), cart.selection);

            cart.cartAdapter.notifyDataSetChanged();
            cart.selectAllBox.setChecked(true);
        } else {
            cart.emptyCueImage.setVisibility(View.VISIBLE);
            cart.selectedCount = "0";
            cart.totalPrice = "0.00";
            cart.messageHandler.sendEmptyMessage(1001);
            cart.cartAdapter.setData(new ArrayList<ShoppingB.Bk>(), new double[0][]);
            cart.cartAdapter.notifyDataSetChanged();
        }
        cart.calculateTotal();
    }

}
