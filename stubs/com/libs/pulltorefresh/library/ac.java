/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One item of a swipe menu: background, width in pixels, title, title size (sp) and colour.
 */
public class ac {

    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public ac(Context context) {
    }

    public void a(Drawable background) {
        this.background = background;
    }

    public void c(int width) {
        this.width = width;
    }

    public void a(String title) {
        this.title = title;
    }

    public void a(int titleSize) {
        this.titleSize = titleSize;
    }

    public void b(int titleColor) {
        this.titleColor = titleColor;
    }
}
