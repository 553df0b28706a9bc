/*
 * On message 200, redraws the quantity of the row last changed by an add or reduce button, using
 * the holder and position that listener stored on the adapter; any other message only hides the
 * loading indicator.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.os.Handler;
import android.os.Message;

import com.talraro.dayoubang.constant.DybApplication;

/**
 * @类名： CartUpdateHandler
 * @描述： 购物车数据变化，需要更新布局
 */
class CartUpdateHandler extends Handler {

    final ShoppingCartAdapter adapter;

    CartUpdateHandler(ShoppingCartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.getData() != null) {
            switch (msg.what) {
                case 200:
                    if (adapter.selection.length > adapter.lastPosition)
                        adapter.holder.quantityText.setText("" + (int) adapter.selection[adapter.lastPosition][1]);
                    break;
                default:
                    DybApplication.dismissLoading();
                    break;
            }
        }
    }

}
