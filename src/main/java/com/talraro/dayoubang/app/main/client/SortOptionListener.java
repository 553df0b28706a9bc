package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;

class SortOptionListener implements DialogInterface.OnClickListener {
    final MainF owner;

    SortOptionListener(final MainF paramFragment1) {
        this.owner = paramFragment1;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface,
                        int paramInt) {
        // Resets the search state before the new sort starts again at page 1.
        this.owner.resetSearchState();
        if (paramInt == 0) {
            owner.sortColumn = "UP";
        } else if (paramInt == 1) {
            owner.sortColumn = "DOWN";
        } else if (paramInt == 2) {
            owner.sortColumn = "SALES";
        }
        owner.loadFilteredList(owner.keyword, owner.cityId, 1, owner.sortColumn);
    }
}
