// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/** A button that repeats its action about every 100 ms while held, and acts once on a tap. */
public class LongClickButton extends Button {

	private static final long REPEAT = 100;

	private ActionCallback repeatListener;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final Runnable repeat = new Runnable() {
		@Override
		public void run() {
			if (isPressed() && repeatListener != null) {
				repeatListener.onRepeat();
				handler.postDelayed(this, REPEAT);
			}
		}
	};

	public LongClickButton(Context context) {
		this(context, null);
	}

	public LongClickButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLongClickRepeatListener(ActionCallback listener) {
		repeatListener = listener;
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				handler.post(repeat);
				return true;
			}
		});
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (repeatListener != null) {
					repeatListener.onRepeat();
				}
			}
		});
	}
}
