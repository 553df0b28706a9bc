/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

/**
 * Called when an item of a row's swipe menu is clicked; returning false closes the row.
 */
public interface af {

    boolean onMenuItemClick(int position, z menu, int index);
}
