/*
 * Opens a DistributionMemberDialog in the dialog style for the clicked row's member. It wires a
 * ChangeConfirmListener, so a confirmed save dismisses the dialog and refreshes the activity.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.view.View;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;

class ChangeClickListener implements View.OnClickListener {

    final DistributionAdapter adapter;
    final DistributionMemberB.LsitBk member;

    ChangeClickListener(DistributionAdapter adapterA, DistributionMemberB.LsitBk memberA) {
        adapter = adapterA;
        member = memberA;
    }

    @Override
    public void onClick(View view) {

        final DistributionMemberDialog dialog = new DistributionMemberDialog(adapter.activity, R.style.dialog, member);
        // The save listener is attached before show, so it is in place for any confirmation the
        // dialog reports.
        dialog.setSaveListener(new ChangeConfirmListener(this, dialog));
        dialog.show();
    }
}
