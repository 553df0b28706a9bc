/*
 * Switches the search mode picked in the sort popup. It labels the menu with the chosen item,
 * shows exactly one of the status filter, keyword box or date text, and then closes the popup.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class OrderSortItemClickListener implements AdapterView.OnItemClickListener {
    final DisOrderManagerF manager;
    final ArrayList items;

    OrderSortItemClickListener(DisOrderManagerF manager, ArrayList items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manager.clearFilter();
        if (null != items && items.size() > position)
            manager.menuText.setText(items.get(position) + "");

        // Hidden inputs use INVISIBLE, not GONE, so they keep their layout space; a position above
        // 2 leaves visibility unchanged, and no reload happens here.
        if (position == 0) {
            manager.statusText.setVisibility(View.VISIBLE);
            manager.searchEdit.setVisibility(View.INVISIBLE);
            manager.dateText.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            manager.statusText.setVisibility(View.INVISIBLE);
            manager.searchEdit.setVisibility(View.VISIBLE);
            manager.dateText.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            manager.statusText.setVisibility(View.INVISIBLE);
            manager.searchEdit.setVisibility(View.INVISIBLE);
            manager.dateText.setVisibility(View.VISIBLE);
        }

        if (null != manager.sortPopup && manager.sortPopup.isShowing())
            manager.sortPopup.dismiss();
    }
}
