/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe menu of one row.
 */
public class z {

    private final int viewType;
    private final List<ac> items = new ArrayList<ac>();

    z(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The adapter view type of the row this menu belongs to.
     */
    public int c() {
        return viewType;
    }

    public void a(ac item) {
        items.add(item);
    }

    List<ac> getItems() {
        return items;
    }
}
