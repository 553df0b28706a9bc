/*
 * Opens a delete confirmation dialog for one cart row; the removal request starts only later, from
 * DeleteConfirmCallback, once the user confirms.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.view.View;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.order.client.DeleteDialog;

/**
 * @类名： CartDeleteListener
 * @描述： 点击删除按钮，确定删除项目
 */
class CartDeleteListener implements View.OnClickListener {

    final ShoppingCartAdapter adapter;
    final int position;

    CartDeleteListener(ShoppingCartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DeleteDialog deleteDialog = new DeleteDialog(adapter.cartFragment.getActivity(), R.style.dialog);
        // The callback keeps this listener to reach its adapter and position.
        deleteDialog.setListener(new DeleteConfirmCallback(this, deleteDialog));
        deleteDialog.show();
    }

}
