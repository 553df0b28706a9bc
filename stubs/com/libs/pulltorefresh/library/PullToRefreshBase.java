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
import android.widget.LinearLayout;

/**
 * Holds a refreshable view; pulling it down from its top by more than a fifth of this view's height
 * and letting go asks the refresh listener to refresh.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private final T refreshableView;
    private k<T> onRefreshListener;
    private final int touchSlop;
    private float downY;
    private boolean pulling;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * Whether the refreshable view shows its first line, so a downward pull means refresh.
     */
    protected abstract boolean isReadyForPull();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(k<T> onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPull(ev);
        }
        return pulling;
    }

    private void checkPull(MotionEvent ev) {
        if (!pulling) {
            pulling = ev.getY() - downY > touchSlop && isReadyForPull();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkPull(ev);
            if (pulling) {
                refreshableView.setTranslationY(Math.max(0, ev.getY() - downY) / 2);
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            boolean refresh = pulling && ev.getActionMasked() == MotionEvent.ACTION_UP
                    && ev.getY() - downY > getHeight() / 5f;
            pulling = false;
            refreshableView.setTranslationY(0);
            if (refresh && onRefreshListener != null) {
                onRefreshListener.a(this);
            }
        }
        return true;
    }
}
