package com.yj.www.frameworks;

import com.dorrafen.www.paymentcenter.R;

/**
 * 框架使用的图片
 */
public final class ResDrawables {

    public static final int lib_common_img_error = R.drawable.lib_common_img_error;
    public static final int lib_common_views_paomadeng = R.drawable.lib_common_views_paomadeng;
    public static final int lib_common_views_paomadeng1 = R.drawable.lib_common_views_paomadeng1;
}
