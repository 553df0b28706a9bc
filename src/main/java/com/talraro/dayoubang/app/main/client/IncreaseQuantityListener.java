/*
 * Repeat callback that posts message 201 to NowBuyA's handler, which adds one to the quantity and
 * refreshes the total.
 */
package com.talraro.dayoubang.app.main.client;

import com.abmine.control.ActionCallback;

class IncreaseQuantityListener implements ActionCallback {

    final NowBuyA activity;

    IncreaseQuantityListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeat() {
        activity.handler.sendEmptyMessage(201);

    }

}
