/*
 * Swaps a row of buttons and a switcher view for a progress container using alpha fades.
 * showProgress fades the switcher and buttons out, then fades progress in once the buttons' fade
 * ends; hideProgress does the reverse, fading progress out first. The isAnimating flag keeps the
 * two from overlapping: a call made mid-animation re-posts itself on the main thread every
 * DURATION milliseconds until the flag clears. isShowingProgress makes hideProgress do nothing
 * when progress isn't shown.
 */
package com.jalmevel.android.views.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.utils.RunOn;

public class PaymentShowHideProgressAnimator {

	private View switcher;
	private ViewGroup buttons;
	private ViewGroup progress;

	private boolean isShowingProgress;
	private boolean isAnimating;

	public PaymentShowHideProgressAnimator(ViewGroup buttons, ViewGroup progress, View switcher) {
		this.buttons = buttons;
		this.progress = progress;
		this.switcher = switcher;
	}

	public void hideProgress() {
		if (isAnimating) {
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					hideProgress();
				}
			}, DURATION);
			return;
		}

		if (!isShowingProgress) return;

		isAnimating = true;
		progress.animate()
				.alpha(0)
				.setDuration(DURATION)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						switcher.animate()
								.alpha(1f)
								.setDuration(DURATION);
						// Setting a null listener drops the one showProgress attached to the
						// buttons' animator, so its end callback cannot fire again.
						buttons.animate()
								.alpha(1f)
								.setDuration(DURATION)
								.setListener(null)
								.withEndAction(new Runnable() {
									@Override
									public void run() {
										isShowingProgress = false;
										isAnimating = false;
									}
								});
					}
				});
	}

	public void showProgress() {

		if (isAnimating) {
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					showProgress();
				}
			}, DURATION);
			return;
		}

		isAnimating = true;
		switcher.animate().alpha(0f).setDuration(DURATION);
		progress.setVisibility(View.VISIBLE);
		progress.setAlpha(0f);
		buttons.animate()
				.alpha(0f)
				.setDuration(DURATION)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animation) {
						isShowingProgress = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						isAnimating = false;
						// Setting a null listener drops hideProgress's end callback from the
						// progress animator, which would otherwise fade the buttons back in after
						// this fade.
						progress.animate()
								.alpha(1f)
								.setDuration(DURATION)
								.setListener(null);
					}
				});
	}

	private static final int DURATION = 200;

}
