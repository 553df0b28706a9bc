/*
 * Callback a member dialog uses to report confirmation; type is a caller-chosen integer, and
 * DisableDialogHandler passes 1.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

public interface ConfirmCallback {
    void onConfirm(int type);
}
