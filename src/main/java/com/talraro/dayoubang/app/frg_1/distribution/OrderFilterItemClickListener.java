/*
 * Applies the status chosen in the filter popup: it shows the item's text, sets
 * manager.statusFilter, closes the popup and reloads page 1 of the orders.
 */
package com.talraro.dayoubang.app.frg_1.distribution;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class OrderFilterItemClickListener implements AdapterView.OnItemClickListener {
    final DisOrderManagerF manager;
    final ArrayList items;

    OrderFilterItemClickListener(DisOrderManagerF manager, ArrayList items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        manager.clearFilter();
        if (null != items && items.size() > position)
            manager.statusText.setText(items.get(position) + "");

        // Positions map to status codes 0, 1, 5 and 2; any other position leaves statusFilter at
        // whatever value it holds after clearFilter().
        if (position == 0) {
            manager.statusFilter = 0;
        }
        if (position == 1) {
            manager.statusFilter = 1;
        } else if (position == 2) {
            manager.statusFilter = 5;
        } else if (position == 3) {
            manager.statusFilter = 2;
        }

        if (null != manager.statusPopup && manager.statusPopup.isShowing())
            manager.statusPopup.dismiss();

        // Filter 0 sends an empty status string rather than "0".
        if (manager.statusFilter == 0) {
            manager.loadOrders(manager.keyword, 1, manager.startDate, manager.endDate, "");
        } else
            manager.loadOrders(manager.keyword, 1, manager.startDate, manager.endDate, manager.statusFilter + "");
    }
}
