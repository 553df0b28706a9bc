/*
 * Applies a choice from the sort dialog. It resets the owner's search state, maps options 0, 1 and
 * 2 to "UP", "DOWN" and "SALES", and reloads page 1.
 */
package com.talraro.dayoubang.app.main.client;

import android.content.DialogInterface;

class SortOptionListener implements DialogInterface.OnClickListener {
    final MainF owner;

    SortOptionListener(final MainF fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        this.owner.resetSearchState();
        // Any other index keeps the previous sortColumn but still reloads the list.
        if (which == 0) {
            owner.sortColumn = "UP";
        } else if (which == 1) {
            owner.sortColumn = "DOWN";
        } else if (which == 2) {
            owner.sortColumn = "SALES";
        }
        owner.loadFilteredList(owner.keyword, owner.cityId, 1, owner.sortColumn);
    }
}
