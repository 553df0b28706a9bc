/*
 * Closes the member dialog once it confirms, then asks the adapter's activity to refresh; the type
 * argument is ignored.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

class ChangeConfirmListener implements ConfirmCallback {
    final ChangeClickListener changeListener;
    final DistributionMemberDialog dialog;

    ChangeConfirmListener(ChangeClickListener changeListenerA, DistributionMemberDialog dialogA) {
        changeListener = changeListenerA;
        dialog = dialogA;
    }

    @Override
    public void onConfirm(int type) {
        dialog.dismiss();
        changeListener.adapter.activity.onRefresh();
    }
}
