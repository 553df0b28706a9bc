package com.yj.www.frameworks.app;

import android.database.DataSetObserver;
import android.view.View;

/**
 * 列表数据变化时隐藏进度条, 无数据时显示空提示
 */
class ListAdapterObserver extends DataSetObserver {

    private BasePullToRefreshListFragment fragment;

    ListAdapterObserver(BasePullToRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(fragment.listAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
