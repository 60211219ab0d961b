/*
 * The indicator makes itself the scroll view's only listener and caches which sides can still
 * scroll. It redraws only when one of those flags flips. onDraw places each drawable at its own
 * edge, at its intrinsic size.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Strip drawn beside a HorizontalScrollView: shows the left drawable while the scroll view can
 * scroll further left and the right drawable while it can scroll further right, each centred
 * vertically at its own edge.
 */
public class HorizontalScrollIndicatorView extends View implements HorizontalScrollView.OnScrollChangedListener {

	private Drawable mLeft;
	private Drawable mRight;
	/**
	 * Cached copies of the scroll view's state. Both start false, so nothing is drawn until
	 * setScrollView runs.
	 */
	private boolean mShowLeft;
	private boolean mShowRight;

	public HorizontalScrollIndicatorView(Context context) {
		super(context);
	}

	public HorizontalScrollIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDrawableLeft(int resId) {
		mLeft = getResources().getDrawable(resId);
		invalidate();
	}

	public void setDrawableRight(int resId) {
		mRight = getResources().getDrawable(resId);
		invalidate();
	}

	public void setScrollView(HorizontalScrollView scrollView) {
		scrollView.setOnScrollChangedListener(this);
		// Called right away so the arrows match the current position before any scroll happens.
		onScrollChanged(scrollView);
	}

	@Override
	public void onScrollChanged(HorizontalScrollView scrollView) {
		boolean left = scrollView.canScrollLeft();
		boolean right = scrollView.canScrollRight();
		if (left != mShowLeft || right != mShowRight) {
			mShowLeft = left;
			mShowRight = right;
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowLeft && mLeft != null) {
			drawAt(canvas, mLeft, 0);
		}
		if (mShowRight && mRight != null) {
			// Aligns the drawable with the right edge: a width of 300 and a 24-pixel drawable put
			// its left side at x 276.
			drawAt(canvas, mRight, getWidth() - mRight.getIntrinsicWidth());
		}
	}

	private void drawAt(Canvas canvas, Drawable drawable, int left) {
		// Integer centring: a height of 50 and a 24-pixel drawable give a top of (50 - 24) / 2 =
		// 13.
		int top = (getHeight() - drawable.getIntrinsicHeight()) / 2;
		drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
		drawable.draw(canvas);
	}
}
