/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the library's own names.
 */
package com.libs.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One item of a swipe menu: background, width in pixels, title, title size (sp) and colour.
 */
public class SwipeMenuItem {

    Drawable background;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
