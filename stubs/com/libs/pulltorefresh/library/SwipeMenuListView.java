/*
 * Stand-in for the pull-to-refresh and swipe-menu list library (package com.libs.pulltorefresh.library,
 * not served by any registry). Only the members the project calls, under the names its callers use.
 */
package com.libs.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows open a menu when swiped to the left. The menu of each row is built by the
 * menu creator; without a creator rows have no menu.
 */
public class SwipeMenuListView extends ListView {

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;
    private SwipeMenuLayout touchRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        if (getAdapter() != null) {
            invalidateViews();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    void onMenuItemClick(SwipeMenuLayout row, int index) {
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen) {
            row.close();
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    private void closeOthers(SwipeMenuLayout keep) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != keep && child instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) child).close();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        touchRow = rowAt(downX, downY);
        closeOthers(touchRow);
        startTranslation = touchRow == null ? 0 : touchRow.content.getTranslationX();
    }

    private boolean isSwipe(MotionEvent ev) {
        if (!swiping && touchRow != null && touchRow.hasMenu()) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;
            swiping = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (isSwipe(ev)) {
                    touchRow.drag(startTranslation, ev.getX() - downX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    touchRow.settle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Called when an item of a row's swipe menu is clicked; returning false closes the row.
     */
    public interface OnMenuItemClickListener {

        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Wraps every row of the given adapter in a SwipeMenuLayout with the menu the creator builds;
     * everything else is the given adapter's.
     */
    private class MenuAdapter extends HeaderViewListAdapter {

        MenuAdapter(ListAdapter adapter) {
            super(null, null, adapter);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout ? (SwipeMenuLayout) convertView : null;
            View content = getWrappedAdapter().getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                row = new SwipeMenuLayout(getContext(), content);
            } else {
                row.setContent(content);
            }
            SwipeMenu menu = null;
            if (menuCreator != null) {
                menu = new SwipeMenu(getItemViewType(position));
                menuCreator.create(menu);
            }
            row.setMenu(SwipeMenuListView.this, menu, position);
            return row;
        }
    }
}
