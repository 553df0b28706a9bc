package com.talraro.dayoubang.app.main.client;

/**
 * Callback for PaySuccessDialog; its OK button calls it with the value 0.
 */
public interface PaySuccessListener {
    public void onPaySuccessSelected(int which);
}
