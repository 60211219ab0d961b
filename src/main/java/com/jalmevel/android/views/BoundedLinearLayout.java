/*
 * Caps the width this LinearLayout is measured with. The cap comes from android:maxWidth or from
 * setMaxWidth, and onMeasure narrows the parent's width spec to it before LinearLayout measures as
 * usual.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout no wider than its android:maxWidth, so its buttons keep a readable width on
 * tablets; without one it is an ordinary LinearLayout.
 */
public class BoundedLinearLayout extends LinearLayout {

	/**
	 * Integer.MAX_VALUE means no cap. It stays so with the one-argument constructor or when the
	 * attribute is absent.
	 */
	private int maxWidth = Integer.MAX_VALUE;

	public BoundedLinearLayout(Context context) {
		super(context);
	}

	public BoundedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readMaxWidth(context, attrs);
	}

	public BoundedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readMaxWidth(context, attrs);
	}

	private void readMaxWidth(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxWidth});
		maxWidth = a.getDimensionPixelSize(0, Integer.MAX_VALUE);
		a.recycle();
	}

	public void setMaxWidth(int maxWidth) {
		this.maxWidth = maxWidth;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For example, 1200px EXACTLY with maxWidth 800 becomes 800 EXACTLY. UNSPECIFIED becomes
		// AT_MOST 800 so that the new size binds.
		if (width > maxWidth) {
			int mode = MeasureSpec.getMode(widthMeasureSpec);
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
					mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
