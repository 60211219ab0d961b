package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A grid cell as tall as it is wide, whatever the grid gives it in height.
 */
public class TNGridSquareCell extends FrameLayout {

	public TNGridSquareCell(Context context) {
		super(context);
	}

	public TNGridSquareCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TNGridSquareCell(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
