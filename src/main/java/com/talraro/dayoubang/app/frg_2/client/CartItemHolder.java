/*
 * Holds the views of one inflated cart row, so getView can take them back from the row's tag
 * instead of looking them up again.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.abmine.control.LongClickButton;

/**
 * @类名： CartItemHolder
 * @描述： 购物车每一项的数据元素
 */
class CartItemHolder {

    final ShoppingCartAdapter adapter;
    CheckBox checkBox;
    ImageView icon;
    TextView minQuantityText, nameText, priceText, specText;
    TextView deleteButton;
    LongClickButton reduceButton, addButton;
    TextView quantityText;

    CartItemHolder(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

}
