/*
 * A ProgressBar that draws its own horizontal bar: a reached line from the left up to the current
 * progress, then the percentage text, then an unreached line to the right edge. Colors, heights,
 * text size and gap start from fixed defaults, and XML attributes then override them. onMeasure
 * computes drawableWidth, the padded width that onDraw lays everything out in, so drawing depends
 * on a prior measure pass.
 */
package com.yj.www.frameworks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.yj.www.frameworks.ResStyleables;

public class HorizontalProgressBarWithNumber extends ProgressBar {

	protected Paint paint;
	// text color
	protected int textColor;
	// text size
	protected int textSize;
	// padding in progress bar
	protected int textOffset;
	// reached bar height
	protected int reachedBarHeight;
	// reach color
	protected int reachedColor;
	// not reach color
	protected int unreachedColor;
	// not reach height
	protected int unreachedBarHeight;
	// text show or not
	protected boolean textVisible;
	// 绘图区域的宽度
	protected int drawableWidth;

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
		paint = new Paint();
		textColor = 0xFFFC00D1;
		textSize = spToPx(10);
		textOffset = dipToPx(10);
		reachedBarHeight = dipToPx(2);
		reachedColor = 0xFFFC00D1;
		unreachedColor = 0xFFD3D6DA;
		unreachedBarHeight = dipToPx(2);
		textVisible = true;
		// Attributes are read after the defaults so the defaults act as fallbacks, and the paint
		// is set up only afterwards so it picks up the XML values.
		initAttributes(attrs);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
	}

	private void initAttributes(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs, ResStyleables.HorizontalProgressBarWithNumber);
		textColor = ta.getColor(ResStyleables.HorizontalProgressBarWithNumber_progress_text_color, 0xFFFC00D1);
		textSize = (int) ta.getDimension(ResStyleables.HorizontalProgressBarWithNumber_progress_text_size, textSize);

		// Without its own attribute, the reached color follows the text color.
		reachedColor = ta.getColor(ResStyleables.HorizontalProgressBarWithNumber_progress_reached_color, textColor);
		unreachedColor = ta.getColor(ResStyleables.HorizontalProgressBarWithNumber_progress_unreached_color, 0xFFD3D6DA);
		reachedBarHeight = (int) ta.getDimension(ResStyleables.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
		unreachedBarHeight = (int) ta.getDimension(ResStyleables.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);

		textOffset = (int) ta.getDimension(ResStyleables.HorizontalProgressBarWithNumber_progress_text_offset, textOffset);

		int textVisible = ta.getInt(ResStyleables.HorizontalProgressBarWithNumber_progress_text_visibility, 0);
		// Any non-zero visibility value hides the text; zero keeps it.
		if (textVisible != 0) {
			this.textVisible = false;
		}
		ta.recycle();
	}

	private int measureHeight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		if (mode != MeasureSpec.EXACTLY) {
			float textHeight = paint.descent() - paint.ascent();
			float verticalPadding = getPaddingTop() + getPaddingBottom();
			// Unless the height is exact, the view asks for the tallest of the two bar heights and
			// the text height, plus vertical padding. AT_MOST caps that at the offered size.
			int height = (int) (Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)) + verticalPadding);
			if (mode == MeasureSpec.AT_MOST) {
				size = Math.min(height, size);
			} else {
				size = height;
			}
		}
		return size;
	}

	protected int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
	}

	protected int spToPx(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		// The origin moves to the left padding and the vertical middle, so lines drawn at y 0 sit
		// centered.
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		boolean noNeedBg = false;
		float radio = getProgress() * 1.0F / getMax();
		// 当前进度对应的横坐标
		float progressPosX = (int) (radio * drawableWidth);
		String text = (int) (getProgress() * 100.0 / getMax()) + "%";
		float textWidth = paint.measureText(text);
		// ascent is negative, so this value is negative too, and drawing the baseline at its
		// negation centers the text vertically on y 0.
		float textHeight = (paint.descent() + paint.ascent()) / 2;

		// Example: drawableWidth 300, progress 50 of 100, text 30 wide and textOffset 20 give x
		// 150, so the reached line ends at 140 and the unreached line starts at 190. At 95, 285
		// plus 30 overflows, so the text is pinned at 270 and no unreached line is drawn.
		if (progressPosX + textWidth > drawableWidth) {
			progressPosX = drawableWidth - textWidth;
			noNeedBg = true;
		}

		float endX = progressPosX - textOffset / 2;
		if (endX > 0) {
			// The shared paint's color and stroke are reset before each part because they change
			// between draws.
			paint.setColor(reachedColor);
			paint.setStrokeWidth(reachedBarHeight);
			canvas.drawLine(0, 0, endX, 0, paint);
		}
		// draw text
		if (textVisible) {
			paint.setColor(textColor);
			canvas.drawText(text, progressPosX, -textHeight, paint);
		}
		// draw unreached bar
		if (!noNeedBg) {
			float start = progressPosX + textWidth + textOffset / 2;
			paint.setColor(unreachedColor);
			paint.setStrokeWidth(unreachedBarHeight);
			canvas.drawLine(start, 0, drawableWidth, 0, paint);
		}
		canvas.restore();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
		drawableWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
	}

}
