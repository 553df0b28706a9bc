/*
 * Status callback for dialogs opened from an address row: on any status it closes the dialog, then
 * reaches the activity through the click listener's adapter and calls onRefresh.
 */
package com.talraro.dayoubang.app.frg_3.client;

class DialogDismissRefreshListener2 implements StatusListener {
    final AddressDeleteClickListener clickListener;
    final EditAddressDialog dialog;

    DialogDismissRefreshListener2(final AddressDeleteClickListener clickListener, final EditAddressDialog dialog) {
        this.clickListener = clickListener;
        this.dialog = dialog;
    }

    @Override
    public void onStatusChanged(int status) {
        dialog.dismiss();
        clickListener.adapter.activity.onRefresh();
    }
}
