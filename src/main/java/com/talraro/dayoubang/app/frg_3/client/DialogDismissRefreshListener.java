/*
 * Status callback for an EditAddressDialog: whatever status value arrives, it closes the dialog
 * and then calls onRefresh on ReceivingAddressA to reload the address list.
 */
package com.talraro.dayoubang.app.frg_3.client;

class DialogDismissRefreshListener implements StatusListener {
    final ReceivingAddressA activity;
    final EditAddressDialog dialog;

    DialogDismissRefreshListener(final ReceivingAddressA activity, final EditAddressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onStatusChanged(int status) {
        dialog.dismiss();
        activity.onRefresh();
    }
}
