/*
 * canScrollLeft and canScrollRight compare the scroll offset with the first child's width. The
 * listener is told after each scroll and after each layout, because a layout can change the widths
 * without any scroll.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Horizontal scroll view that tells a listener (a HorizontalScrollIndicatorView) when it scrolls,
 * so the indicator can show on which sides there is more content.
 */
public class HorizontalScrollView extends android.widget.HorizontalScrollView {

	public interface OnScrollChangedListener {
		void onScrollChanged(HorizontalScrollView scrollView);
	}

	private OnScrollChangedListener mListener;

	public HorizontalScrollView(Context context) {
		super(context);
	}

	public HorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		// Only one listener is kept, and setting another replaces it.
		mListener = listener;
	}

	public boolean canScrollLeft() {
		return getScrollX() > 0;
	}

	public boolean canScrollRight() {
		// With no child, nothing can scroll. scrollX 100 and width 300 against a 500-wide child
		// give 400 < 500, so there is more content to the right.
		return getChildCount() > 0 && getScrollX() + getWidth() < getChildAt(0).getWidth();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (mListener != null) {
			mListener.onScrollChanged(this);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (mListener != null) {
			mListener.onScrollChanged(this);
		}
	}
}
