/*
 * A circular variant of the numbered progress bar. It draws a full circle in the unreached color,
 * then an arc in the reached color that starts at the top, runs clockwise and covers the progress
 * share of 360 degrees, with the percentage centered inside. onMeasure makes the view square and
 * recomputes radius to fit.
 */
package com.yj.www.frameworks.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yj.www.frameworks.ResStyleables;

public class RoundProgressBarWidthNumber extends HorizontalProgressBarWithNumber {

	// 半径
	private int radius;
	// 进度条宽度
	private int barWidth;

	public RoundProgressBarWidthNumber(Context context) {
		this(context, null);
	}

	public RoundProgressBarWidthNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = dipToPx(30);
		// 覆盖进度条高
		reachedBarHeight = (int) (unreachedBarHeight * 2.5f);
		TypedArray ta = context.obtainStyledAttributes(attrs, ResStyleables.RoundProgressBarWidthNumber);
		radius = (int) ta.getDimension(ResStyleables.RoundProgressBarWidthNumber_radius, radius);
		ta.recycle();
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeCap(Paint.Cap.SQUARE);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		String text = (int) (getProgress() * 100.0 / getMax()) + "%";
		float textWidth = paint.measureText(text);
		float textHeight = (paint.descent() + paint.ascent()) / 2;

		canvas.save();
		// Shifting by half the stroke width keeps the circle's outer edge inside the padding.
		canvas.translate(getPaddingLeft() + barWidth / 2, getPaddingTop() + barWidth / 2);

		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(unreachedColor);
		paint.setStrokeWidth(unreachedBarHeight);
		canvas.drawCircle(radius, radius, radius, paint);
		paint.setColor(reachedColor);
		paint.setStrokeWidth(reachedBarHeight);

		// Example: progress 25 of 100 sweeps 90 degrees, starting from -90, the top.
		float sweepAngle = getProgress() * 1.0F / getMax() * 360;
		RectF rect = new RectF(0, 0, radius * 2, radius * 2);
		canvas.drawArc(rect, -90, sweepAngle, false, paint);

		paint.setStyle(Paint.Style.FILL);
		// The text is drawn in reachedColor, the paint's current color.
		canvas.drawText(text, radius - textWidth / 2, radius - textHeight, paint);

		canvas.restore();
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		barWidth = Math.max(reachedBarHeight, unreachedBarHeight);
		int realWidth = radius * 2 + barWidth + getPaddingLeft() + getPaddingRight();

		int realViewSize = Math.min(resolveSize(realWidth, widthMeasureSpec), resolveSize(realWidth, heightMeasureSpec));

		// The radius is derived from the final square size, so the XML radius only sets the
		// requested size.
		radius = (realViewSize - getPaddingLeft() - getPaddingRight() - barWidth) / 2;

		setMeasuredDimension(realViewSize, realViewSize);
	}

}
