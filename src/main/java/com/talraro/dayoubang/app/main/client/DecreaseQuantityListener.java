/*
 * Repeat callback that posts message 200 to NowBuyA's handler, which lowers the quantity unless it
 * is already at the minimum.
 */
package com.talraro.dayoubang.app.main.client;

import com.abmine.control.ActionCallback;

class DecreaseQuantityListener implements ActionCallback {

    final NowBuyA activity;

    DecreaseQuantityListener(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void onRepeat() {
        activity.handler.sendEmptyMessage(200);
    }

}
