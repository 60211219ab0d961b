package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hint shown over the inside of a greeting card: a line of text its screen sets and shows.
 */
public class ToolTipView extends AppCompatTextView {

	public ToolTipView(Context context) {
		super(context);
	}

	public ToolTipView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolTipView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
