/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

/**
 * Called when the last item of the list becomes visible.
 */
public interface i {

    void a();
}
