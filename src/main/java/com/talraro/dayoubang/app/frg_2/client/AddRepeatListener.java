/*
 * Raises one cart row's quantity on each add-button repeat, has the fragment recompute its total,
 * and posts message 200 so the adapter's update handler redraws that row.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.abmine.control.ActionCallback;

/**
 * @类名： AddRepeatListener
 * @描述： 点击增加项目符号，执行方法
 */
class AddRepeatListener implements ActionCallback {

    final ShoppingCartAdapter adapter;
    final int position;
    final CartItemHolder holder;

    AddRepeatListener(ShoppingCartAdapter adapter, int position, CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onRepeat() {
        if (adapter.selection.length > position) {
            adapter.selection[position][1] += 1;
            adapter.cartFragment.selection = adapter.selection;
            if (!adapter.cartFragment.isDetached())
                adapter.cartFragment.calculateTotal();
            // CartUpdateHandler reads holder and lastPosition, so both must be set before message
            // 200 is sent.
            adapter.holder = holder;
            adapter.lastPosition = position;
            adapter.updateHandler.sendEmptyMessage(200);
        }

    }

}
