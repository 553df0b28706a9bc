package com.talraro.dayoubang.app.frg_1.distribution;

import com.talraro.dayoubang.app.order.client.OnFilterChangeListener;

/**
 * Applies the date range picked in the TimeDialog and reloads page 1.
 */
class TimeFilterListener implements OnFilterChangeListener {
    final DisOrderManagerF manager;

    TimeFilterListener(DisOrderManagerF manager) {
        this.manager = manager;
    }

    @Override
    public void onFilterChanged(String startDate, String endDate) {
        manager.clearFilter();
        manager.startDate = startDate;
        manager.endDate = endDate;
        if (manager.statusFilter == 0)
            manager.loadOrders(manager.keyword, 1, startDate, endDate, "");
        else
            manager.loadOrders(manager.keyword, 1, startDate, endDate, manager.statusFilter + "");
        manager.dateText.setText(startDate + " 至 " + endDate);
    }
}
