/*
 * Lowers one cart row's quantity on each reduce-button repeat without going below the item's
 * minimum order quantity, then recomputes the total and posts message 200 so the row is redrawn.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.abmine.control.ActionCallback;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * @类名： ReduceRepeatListener
 * @描述： 点击减号，减少购买的项目数量
 */
class ReduceRepeatListener implements ActionCallback {

    final ShoppingCartAdapter adapter;
    final int position;
    final int count;
    final CartItemHolder holder;
    ReduceRepeatListener(ShoppingCartAdapter adapter, int position, int count, CartItemHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.count = count;
        this.holder = holder;
    }

    @Override
    public void onRepeat() {
        if (adapter.selection.length > position) {
            // count is the minimum passed by getView; with a minimum of 5, a quantity of 6 drops
            // to 5, while at 5 the toast appears and the value stays.
            if (adapter.selection[position][1] > count) {
                adapter.selection[position][1] -= 1;
                adapter.cartFragment.selection = adapter.selection;
            } else {
                DybApplication.showToast(adapter.cartFragment.getActivity(), "购买数量不能低于" + count + "件");
            }
            if (!adapter.cartFragment.isDetached())
                adapter.cartFragment.calculateTotal();
            adapter.holder = holder;
            adapter.lastPosition = position;
            adapter.updateHandler.sendEmptyMessage(200);
        }
    }

}
