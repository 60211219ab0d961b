/*
 * Animates the choose screen's bottom sheet on and off screen by changing its vertical
 * translation. Entering forwards slides it up from below into place, and leaving backwards slides
 * it down by its own height. Each animation runs the caller's Runnable when it ends.
 */
package com.jalmevel.android.ui.payment.android_pay.credits_choose;

import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.widget.LinearLayout;

import com.jalmevel.android.views.animations.TransitionAnimation;

class AndroidPayCreditsChooseTransitionAnimator implements TransitionAnimation {

	private LinearLayout sheet;

	AndroidPayCreditsChooseTransitionAnimator(LinearLayout sheet) {
		this.sheet = sheet;
	}

	@Override
	public void inForwards(Runnable andThen) {
		// Starts the sheet 900 pixels below its resting position, then animates it back to 0 over
		// 200 ms after a 10 ms delay.
		sheet.setTranslationY(900);
		sheet.animate()
				.translationY(0)
				.setDuration(200)
				.setStartDelay(10)
				.setInterpolator(new FastOutSlowInInterpolator())
				.withEndAction(andThen);
	}

	@Override
	public void inBackwards(Runnable andThen) {

	}

	@Override
	public void outForwards(Runnable andThen) {

	}

	@Override
	public void outBackwards(Runnable andThen) {
		// Moves the sheet down by its measured height, so a 600-pixel sheet ends exactly off its
		// bottom edge. Takes 300 ms.
		sheet.animate()
				.translationY(sheet.getHeight())
				.setDuration(300)
				.setInterpolator(new FastOutSlowInInterpolator())
				.withEndAction(andThen);
	}
}
