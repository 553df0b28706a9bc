package com.yj.www.frameworks;

import com.dorrafen.www.paymentcenter.R;

/**
 * 框架布局中的id
 */
public final class ResIds {

    public static final int common_swipe_list_fragment_listview = R.id.common_swipe_list_fragment_listview;
    public static final int common_swipe_list_fragment_empty_tv = R.id.common_swipe_list_fragment_empty_tv;
    public static final int common_swipe_list_fragment_failure_tv = R.id.common_swipe_list_fragment_failure_tv;
    public static final int common_swipe_list_fragment_loading_pb = R.id.common_swipe_list_fragment_loading_pb;

    public static final int common_pull_to_refresh_list_fragment_listview = R.id.common_pull_to_refresh_list_fragment_listview;
    public static final int common_pull_to_refresh_list_fragment_empty = R.id.common_pull_to_refresh_list_fragment_empty;
    public static final int common_pull_to_refresh_list_fragment_progressbar = R.id.common_pull_to_refresh_list_fragment_progressbar;

    public static final int lib_common_views_paomadeng_container = R.id.lib_common_views_paomadeng_container;
    public static final int lib_common_views_paomadeng_bottom = R.id.lib_common_views_paomadeng_bottom;
}
