/*
 * Confirmation callback bound directly to a DisManagementA: it dismisses the member dialog and
 * reloads the activity's list, ignoring the type value.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

class RefreshConfirmListener implements ConfirmCallback {
    final DisManagementA activity;
    final DistributionMemberDialog dialog;

    RefreshConfirmListener(DisManagementA activityA,
                           DistributionMemberDialog dialogA) {
        activity = activityA;
        dialog = dialogA;
    }

    @Override
    public void onConfirm(int type) {
        dialog.dismiss();
        activity.onRefresh();
    }
}
