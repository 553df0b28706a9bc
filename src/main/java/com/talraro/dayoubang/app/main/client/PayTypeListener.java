package com.talraro.dayoubang.app.main.client;

/**
 * Callback for PayDialog: 1 for the time-pay option, 0 for online pay.
 */
public interface PayTypeListener {
    public void onPayTypeSelected(int type);
}
