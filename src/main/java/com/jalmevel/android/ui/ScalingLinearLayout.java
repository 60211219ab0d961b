/*
 * Sizes the layout to the largest box with a fixed width-to-height ratio that fits inside the
 * first measure specs, less a border and under fixed caps. Every child is then forced to an equal
 * share of that width and the full inner height. Touch handling is gated by a flag that activate
 * and deactivate flip and onTouchEvent reads.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class ScalingLinearLayout extends LinearLayout implements ActivatableView {

	private static final int MAXIMUM_ALLOWED_WIDTH = 749;
	private static final int MAXIMUM_ALLOWED_HEIGHT = 1026;
	private static final double ASPECT_RATIO = 1.369826435246996;
	private static final int IMAGE_BORDER_SIZE = 15;

	public ScalingLinearLayout(Context context) {
		super(context);
	}
	
	public ScalingLinearLayout( Context context, AttributeSet attrs ) {
	    super( context, attrs );
	}	
	
	/**
	 * -1 means "not yet calculated". Once calculateOptimalSize fills these, onMeasure reuses them
	 * even if the parent later offers another size.
	 */
	private int calculatedWidth = -1;
	private int calculatedHeight = -1;
	private boolean active = false;
   
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {   	

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if (calculatedWidth == -1)
			calculateOptimalSize(widthMeasureSpec, heightMeasureSpec);
		
		setMeasuredDimension(calculatedWidth, calculatedHeight);
		

		final int childCount = getChildCount();
		// Children split the width inside the border equally. For example, 749 wide with 3
		// children gives (749-30)/3 = 239 each, and integer division drops the remainder.
		final int size = (calculatedWidth-(2*IMAGE_BORDER_SIZE))/childCount;
		final int height = calculatedHeight - (2*IMAGE_BORDER_SIZE);
		
		for(int i = 0; i < getChildCount(); i++) {
			View view = super.getChildAt(i);
			view.setMinimumWidth(size);
			view.setMinimumHeight(height);
			view.measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
		
    }

	private void calculateOptimalSize(int widthMeasureSpec, int heightMeasureSpec) {
		int targetMaxWidth;
		int targetMaxHeight;
		targetMaxWidth = MeasureSpec.getSize(widthMeasureSpec) - (2*IMAGE_BORDER_SIZE);
		if (targetMaxWidth > MAXIMUM_ALLOWED_WIDTH)
			targetMaxWidth = MAXIMUM_ALLOWED_WIDTH;
		targetMaxHeight = MeasureSpec.getSize(heightMeasureSpec) - (2*IMAGE_BORDER_SIZE);
		if (targetMaxHeight > MAXIMUM_ALLOWED_HEIGHT)
			targetMaxHeight = MAXIMUM_ALLOWED_HEIGHT;
		// The full height is tried first, with the width limit as the fallback. With specs
		// 800x1200, the limits cap to 749 and 1026. Then 1026*ASPECT_RATIO is about 1405, which is
		// too wide, so the width becomes 749 and the height (int)(749/ASPECT_RATIO) = 546.
		double newWidth = (targetMaxHeight * ASPECT_RATIO);
		if (newWidth > targetMaxWidth) {
			calculatedWidth = targetMaxWidth;
			calculatedHeight = (int)(targetMaxWidth / ASPECT_RATIO);
		} else {
			calculatedWidth = (int)newWidth;
			calculatedHeight = targetMaxHeight;
		}
	}

	@Override
	public void activate() {
		this.active = true;
	}

	@Override
	public void deactivate() {
		this.active = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {

	    // Returning false leaves the event unconsumed.
	    if (!active) {
	        return false;
	    }

	    return super.onTouchEvent(ev);
	}

}
