package com.yj.www.frameworks.util;

import android.view.View;

/**
 * 按内容测量View, 之后getMeasuredWidth/getMeasuredHeight可用
 */
public class MeasureUtil {

    public static void measure(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
