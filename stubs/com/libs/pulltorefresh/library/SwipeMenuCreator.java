/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the library's own names.
 */
package com.libs.pulltorefresh.library;

/**
 * Fills the swipe menu of one row; the menu carries the row's adapter view type.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
