package com.yj.www.frameworks.app;

import android.view.View;

/**
 * 点击空提示时显示进度条并刷新
 */
class EmptyClickListener implements View.OnClickListener {

    private BasePullToRefreshListFragment fragment;

    EmptyClickListener(BasePullToRefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.emptyText.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.a(fragment.listView);
    }
}
