/*
 * Extends PinchImageView with width and height limits that start as fixed dp values, turned into
 * pixels at construction. The limits can be replaced later, either directly through
 * overrideMaximumAllowedWidthAndHeight or as a side effect of setViewWidth and setViewHeight.
 * Measuring is left entirely to the parent class.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class ScalingPinchImageView extends PinchImageView {

	private static final int MAXIMUM_ALLOWED_WIDTH = 728;
	private static final int MAXIMUM_ALLOWED_HEIGHT = 997;
	private static final float IMAGE_BORDER_SIZE_IN_DPI = 9f; 

	private int calculatedWidth = -1;
	private int calculatedHeight = -1;

	private int maximumAllowedWidth;
	private int maximumAllowedHeight;

	public ScalingPinchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Converts dp to pixels rounded to the nearest whole pixel. At density 2.0, 728*2+0.5 =
		// 1456.5 truncates to 1456; at density 1.5, 997*1.5+0.5 = 1496.0 gives 1496.
		maximumAllowedWidth = (int) (MAXIMUM_ALLOWED_WIDTH * displayMetrics.density + 0.5f);
		maximumAllowedHeight = (int) (MAXIMUM_ALLOWED_HEIGHT * displayMetrics.density + 0.5f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

	}

	private void calculateOptimalSize(int widthMeasureSpec, int heightMeasureSpec) {
		int targetMaxWidth;
		int targetMaxHeight;
		targetMaxWidth = MeasureSpec.getSize(widthMeasureSpec)
				- (2 * getBorderSize());
		if (targetMaxWidth > maximumAllowedWidth)
			targetMaxWidth = maximumAllowedWidth;
		targetMaxHeight = MeasureSpec.getSize(heightMeasureSpec)
				- (2 * getBorderSize());
		if (targetMaxHeight > maximumAllowedHeight)
			targetMaxHeight = maximumAllowedHeight;
		final double newWidth = ((double) targetMaxHeight * getRatio());
		if (newWidth > targetMaxWidth) {
			calculatedWidth = targetMaxWidth;
			calculatedHeight = (int)((double) targetMaxWidth / getRatio());
		} else {
			calculatedWidth = (int)newWidth;
			calculatedHeight = targetMaxHeight;
		}
	}

	/**
	 * Fixed at zero, so subtracting twice the border leaves the spec sizes unchanged.
	 */
	private int getBorderSize() {
		return 0;
	}  
	
	public void overrideMaximumAllowedWidthAndHeight(int targetMaxWidth, int targetMaxHeight) {
		maximumAllowedWidth = targetMaxWidth;
		maximumAllowedHeight = targetMaxHeight;
	}

	@Override
	public void setViewWidth(int minWidth) {
		super.setViewWidth(minWidth);
		// The width limit now follows the value passed in, replacing any dp-based or overridden
		// limit; setViewHeight does the same for height.
		maximumAllowedWidth = minWidth;
	}

	@Override
	public void setViewHeight(int minHeight) {
		super.setViewHeight(minHeight);
		maximumAllowedHeight = minHeight;
	}
	
}
