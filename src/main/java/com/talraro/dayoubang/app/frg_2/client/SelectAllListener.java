/*
 * Sets every row's checked flag from the select-all box and resets each quantity to the item's
 * stored count, then posts message 1000 to rebind the list and recomputes the total.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.widget.CompoundButton;

/**
 * @类名： SelectAllListener
 * @描述： 勾选全选按钮， 将布局各个数据都更新
 */
class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartF cart;

    SelectAllListener(ShoppingCartF cart) {
        this.cart = cart;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (cart.cartItems != null && cart.cartItems.size() > 0) {
            // Skipped when the selection array no longer matches the item list (say 4 items but 3
            // rows), so indexing stays in range.
            if (cart.cartItems.size() == cart.selection.length) {
                for (int i = 0; i < cart.cartItems.size(); i++) {
                    if (isChecked) {
                        cart.selection[i][0] = 1.0;
                    } else {
                        cart.selection[i][0] = .0;
                    }
                    cart.selection[i][1] = cart.cartItems.get(i).getCount();
                }
                cart.messageHandler.sendEmptyMessage(1000);
                cart.calculateTotal();
            }
        }
    }

}
