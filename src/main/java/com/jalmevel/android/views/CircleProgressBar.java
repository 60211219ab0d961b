/*
 * Draws a ring progress indicator: a faint full circle as the track, with an accent-coloured arc
 * over it whose sweep follows progress. setProgress and setColor store their value and invalidate.
 * onDraw recomputes the ring from the current size and padding on every frame, so no geometry is
 * kept between draws.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalmevel.android.R;

/**
 * A ring that fills clockwise from the top as a download goes from 0 to 100 percent.
 */
public class CircleProgressBar extends View {

	/**
	 * progress is a percentage, and onDraw divides by this to get the fraction of a full turn.
	 */
	private static final float MAX = 100f;
	private static final int DEFAULT_SIZE_DP = 40;
	private static final int STROKE_DP = 4;

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float progress;

	public CircleProgressBar(Context context) {
		super(context);
		init(context);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Both paints get the same stroke in pixels (4dp is 8px at density 2), so the arc lies
		// exactly on the track.
		float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(stroke);
		trackPaint.setColor(0x33000000);
		progressPaint.setStyle(Paint.Style.STROKE);
		progressPaint.setStrokeWidth(stroke);
		progressPaint.setStrokeCap(Paint.Cap.ROUND);
		progressPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
	}

	public float getProgress() {
		return progress;
	}

	/**
	 * Percent done; values outside 0 to 100 are held to them.
	 */
	public void setProgress(float progress) {
		this.progress = Math.max(0f, Math.min(MAX, progress));
		invalidate();
	}

	public void setColor(int color) {
		progressPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view asks for a 40dp square. resolveSize lets an EXACTLY spec replace it and an
		// AT_MOST spec cap it.
		int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The oval is inset by half the stroke, because a stroke is centred on the path and would
		// otherwise be clipped at the view's edges.
		float inset = progressPaint.getStrokeWidth() / 2f;
		float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
				getHeight() - getPaddingTop() - getPaddingBottom());
		// Centres the largest square that fits inside the padding. For example, 100x60 of content
		// gives a 60px square starting 20px in from the left padding.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - side) / 2f;
		float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - side) / 2f;
		oval.set(left + inset, top + inset, left + side - inset, top + side - inset);
		canvas.drawOval(oval, trackPaint);
		// -90 degrees starts at twelve o'clock and a positive sweep runs clockwise, so 25 percent
		// sweeps 90 degrees to three o'clock.
		canvas.drawArc(oval, -90f, 360f * progress / MAX, false, progressPaint);
	}
}
