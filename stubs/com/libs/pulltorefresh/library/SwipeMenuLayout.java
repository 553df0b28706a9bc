/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list row: the adapter's view in front, its swipe menu behind it on the right. Opening the row
 * slides the content left by the menu's width.
 */
class SwipeMenuLayout extends FrameLayout {

    View content;
    private final LinearLayout menuView;
    private SwipeMenu menu;
    private int position;
    private int menuWidth;

    SwipeMenuLayout(Context context, View content) {
        super(context);
        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        setContent(content);
    }

    void setContent(View view) {
        if (content != view) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            addView(content);
        }
        content.setTranslationX(0);
    }

    void setMenu(final SwipeMenuListView listView, SwipeMenu menu, int position) {
        this.menu = menu;
        this.position = position;
        menuView.removeAllViews();
        menuWidth = 0;
        if (menu == null) {
            return;
        }
        for (int index = 0; index < menu.getMenuItems().size(); index++) {
            SwipeMenuItem item = menu.getMenuItems().get(index);
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setBackground(item.background);
            tv.setText(item.title);
            if (item.titleSize > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            }
            tv.setTextColor(item.titleColor);
            final int itemIndex = index;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, itemIndex);
                }
            });
            menuView.addView(tv, new LinearLayout.LayoutParams(item.width,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            menuWidth += item.width;
        }
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getPosition() {
        return position;
    }

    boolean hasMenu() {
        return menuWidth > 0;
    }

    boolean isOpen() {
        return content.getTranslationX() != 0;
    }

    /**
     * Follows a horizontal drag; dx is the distance from where the drag began (negative to the left).
     */
    void drag(float startTranslation, float dx) {
        content.setTranslationX(Math.max(-menuWidth, Math.min(0, startTranslation + dx)));
    }

    /**
     * At the end of a drag the row snaps open if more than half of the menu shows.
     */
    void settle() {
        if (-content.getTranslationX() > menuWidth / 2f) {
            content.setTranslationX(-menuWidth);
        } else {
            close();
        }
    }

    void close() {
        content.setTranslationX(0);
    }
}
