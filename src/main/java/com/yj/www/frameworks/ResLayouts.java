package com.yj.www.frameworks;

import com.dorrafen.www.paymentcenter.R;

/**
 * 框架使用的布局
 */
public final class ResLayouts {

    public static final int common_swipe_list_fragment = R.layout.common_swipe_list_fragment;
    public static final int common_pull_to_refresh_list_fragment = R.layout.common_pull_to_refresh_list_fragment;
    public static final int lib_common_views_paomadeng = R.layout.lib_common_views_paomadeng;
}
