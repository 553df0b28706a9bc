/*
 * Copies one row's checkbox state into column 0 of the shared selection array (1.0 checked, 0.0
 * not) and has the fragment recompute its total.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.widget.CompoundButton;

/**
 * @类名： CartCheckListener
 * @描述： 检测是否勾选了一项
 */
class CartCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ShoppingCartAdapter adapter;
    final int position;

    CartCheckListener(ShoppingCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Skipped while getView sets the box itself (suppressCheckEvents true), so binding a
        // recycled row does not rewrite selection; the length check keeps position inside the
        // array.
        if (!adapter.suppressCheckEvents && adapter.selection.length > position) {
            if (isChecked) {
                adapter.selection[position][0] = 1.0;
            } else {
                adapter.selection[position][0] = .0;
            }
            adapter.cartFragment.selection = adapter.selection;
            // The total is recomputed only when isDetached() returns false.
            if (!adapter.cartFragment.isDetached())
                adapter.cartFragment.calculateTotal();
        }
    }

}
