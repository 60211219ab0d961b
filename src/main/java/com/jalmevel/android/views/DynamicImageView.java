package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fills its width and takes the height its image's proportions give, so a
 * background picture of any size shows whole and undistorted.
 */
public class DynamicImageView extends AppCompatImageView {

	public DynamicImageView(Context context) {
		super(context);
	}

	public DynamicImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DynamicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		if (drawable != null && drawable.getIntrinsicWidth() > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
