/*
 * Callback for a chosen start and end date; MyOrderF reloads with them.
 */
package com.talraro.dayoubang.app.order.client;

public interface OnFilterChangeListener
{
    void onFilterChanged(String startDate, String endDate);
}
