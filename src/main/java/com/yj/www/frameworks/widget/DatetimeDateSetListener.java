package com.yj.www.frameworks.widget;

/**
 * 日期选择框设置按钮的监听, 日期为yyyy-MM-dd格式的文字
 */
public interface DatetimeDateSetListener {

	void onDateSet(String date);
}
