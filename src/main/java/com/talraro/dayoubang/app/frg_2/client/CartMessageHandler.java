/*
 * Runs cart UI updates on the handler's thread: message 1000 rebinds the adapter to a copy of the
 * current items and selection, and message 1001 writes the stored count and price strings into the
 * totals bar.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

/**
 * @类名： CartMessageHandler
 * @描述： 购物车更新message处理器
 */
class CartMessageHandler extends Handler {

    final ShoppingCartF cart;

    CartMessageHandler(ShoppingCartF cart) {
        this.cart = cart;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.getData() != null) {
            switch (msg.what) {
            case 1000:
                cart.cartAdapter.setData(new ArrayList<>(cart.cartItems), cart.selection);
                cart.cartAdapter.notifyDataSetChanged();
                break;
            case 1001:
                cart.totalCountText.setText(cart.selectedCount + "");
                // The price string is shown after the yuan sign, so "0.00" appears as ￥0.00.
                cart.totalPriceText.setText("￥" + cart.totalPrice);
                break;
            default:
                break;
            }
        }
    }

}
