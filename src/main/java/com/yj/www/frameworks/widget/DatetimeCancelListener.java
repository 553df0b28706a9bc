package com.yj.www.frameworks.widget;

/**
 * 日期选择框取消按钮的监听
 */
public interface DatetimeCancelListener {

	void onCancel();
}
