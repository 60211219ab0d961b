package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Badge beside a tab or a list item: shows a count, or nothing but itself when empty.
 */
public class BadgeView extends AppCompatTextView {

	public BadgeView(Context context) {
		super(context);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCount(int count) {
		setText(String.valueOf(count));
	}
}
