package com.jalmevel.android.views.animations.circularreveal;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal of a view, grown or shrunk between two radii around (centerX, centerY).
 */
public final class CircularReveal {

	private CircularReveal() {
	}

	public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
		return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
	}
}
