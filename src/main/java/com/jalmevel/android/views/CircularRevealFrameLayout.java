/*
 * A FrameLayout that takes part in circular reveals by implementing RevealViewGroup. It hands out
 * one ViewRevealManager, created with the layout and kept for its whole lifetime.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jalmevel.android.views.animations.circularreveal.RevealViewGroup;
import com.jalmevel.android.views.animations.circularreveal.ViewRevealManager;

/**
 * Frame layout whose children can be shown with CircularReveal.
 */
public class CircularRevealFrameLayout extends FrameLayout implements RevealViewGroup {

	/**
	 * getViewRevealManager returns this same instance on every call.
	 */
	private final ViewRevealManager viewRevealManager = new ViewRevealManager();

	public CircularRevealFrameLayout(Context context) {
		super(context);
	}

	public CircularRevealFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularRevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public ViewRevealManager getViewRevealManager() {
		return viewRevealManager;
	}
}
