package com.talraro.dayoubang.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 监听软键盘的显示和隐藏: 高度缩小超过四分之一视为键盘弹出, 变高视为键盘收起.
 */
public class MyLayout extends LinearLayout
{
	private OnSoftKeyboardListener listener;

	public MyLayout(Context context)
	{
		super(context);
	}

	public MyLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOnSoftKeyboardListener(OnSoftKeyboardListener listener)
	{
		this.listener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		if (listener == null || oldh == 0)
		{
			return;
		}
		if (oldh - h > oldh / 4)
		{
			listener.onShown();
		}
		else if (h > oldh)
		{
			listener.onHidden();
		}
	}
}
