package com.yj.www.frameworks.app;

import android.database.DataSetObserver;

/**
 * 列表数据变化时刷新BaseSwipeListFragment的列表/空/加载状态
 */
class ListDataObserver extends DataSetObserver {

    private BaseSwipeListFragment fragment;

    ListDataObserver(BaseSwipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.setListShown(true);
    }

    @Override
    public void onInvalidated() {
        fragment.setListShown(true);
    }
}
