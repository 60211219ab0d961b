/*
 * A CardView measured as a square. The height spec is replaced by the width spec, so both sides
 * follow the width the parent allows.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * A card as tall as it is wide.
 */
public class SquareCardView extends CardView {

	public SquareCardView(Context context) {
		super(context);
	}

	public SquareCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, a width of 300px EXACTLY gives 300x300, whatever height was offered.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
