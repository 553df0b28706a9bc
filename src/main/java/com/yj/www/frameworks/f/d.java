package com.yj.www.frameworks.f;

import android.content.Context;

/**
 * dp转px
 */
public class d {

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
