// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.talraro.dayoubang.R;

/**
 * A list row that slides left under the finger to show its action area (R.id.holder) behind the
 * content; reset() closes it.
 */
public class SliderView extends FrameLayout {

	private final FrameLayout content;
	private final View holder;
	private final int touchSlop;
	private float downX, downY, startTranslation;
	private boolean dragging;

	public SliderView(Context context) {
		this(context, null);
	}

	public SliderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.slide_view_merge, this);
		content = (FrameLayout) findViewById(R.id.view_content);
		holder = findViewById(R.id.holder);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setContentView(View view) {
		content.removeAllViews();
		content.addView(view);
	}

	public void reset() {
		content.setTranslationX(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startTranslation = content.getTranslationX();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int width = holder.getWidth();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			startTranslation = content.getTranslationX();
			return true;
		case MotionEvent.ACTION_MOVE:
			float t = startTranslation + ev.getX() - downX;
			content.setTranslationX(Math.max(-width, Math.min(0, t)));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			content.setTranslationX(content.getTranslationX() < -width / 2f ? -width : 0);
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
