// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView the user zooms with two fingers (between 1x and 4x of the fitted picture). */
public class ZoomImageView extends ImageView {

	private final ScaleGestureDetector detector;
	private final Matrix matrix = new Matrix();
	private float scale = 1f;

	public ZoomImageView(Context context) {
		this(context, null);
	}

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector d) {
				float next = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
				float factor = next / scale;
				scale = next;
				if (getScaleType() != ScaleType.MATRIX) {
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		return detector.isInProgress() || super.onTouchEvent(event);
	}
}
