/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

import android.view.View;

/**
 * Called when the user has pulled the list down far enough to refresh.
 */
public interface k<V extends View> {

    void a(PullToRefreshBase<V> refreshView);
}
