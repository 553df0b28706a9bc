package com.yj.www.frameworks.views;

/**
 * 跑马灯当前页改变的监听
 */
public interface OnCurrentItemChangedListener {

	void onCurrentItemChanged(int position);
}
