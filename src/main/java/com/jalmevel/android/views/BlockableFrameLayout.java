package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can hold back every touch from its children, while an animation or a step
 * that must not be interrupted runs.
 */
public class BlockableFrameLayout extends FrameLayout {

	private boolean blockTouchEvents;

	public BlockableFrameLayout(Context context) {
		super(context);
	}

	public BlockableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BlockableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setBlockTouchEvents(boolean block) {
		blockTouchEvents = block;
	}

	public boolean isBlockTouchEvents() {
		return blockTouchEvents;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return blockTouchEvents || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return blockTouchEvents || super.onTouchEvent(event);
	}
}
