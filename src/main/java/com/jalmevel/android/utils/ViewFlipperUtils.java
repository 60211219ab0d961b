package com.jalmevel.android.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class ViewFlipperUtils {

	public static final long ANIMATION_DURATION_HALF_TIME = 400;
	/**
	 * doCardFlip subtracts this from the view width to get the camera depth.
	 */
	public static final int DEFAULT_CAMERA_DISTANCE = 1280;

	/**
	 * Shows a card flip animation between two views
	 * 
	 * @param startView
	 *            The first (top) view of the animation. Animates out to
	 *            reveal endView.
	 * @param endView
	 *            The second (bottom) view of the animation. Animates in
	 *            during the second half of the animation.
	 * @param listener
	 *            The listener that listens for when the animation ends
	 *            (for example, the full animation).
	 */
	public static void doCardFlip(final View startView, final View endView,
			final Animation.AnimationListener listener) {
		// Depth grows only for views wider than 1280 px: a width of 1600 gives 320, a width of
		// 1080 gives 0. It reads the measured size, so an unmeasured view pivots at 0,0 with zero
		// depth.
		float zDist = startView.getMeasuredWidth() - DEFAULT_CAMERA_DISTANCE;
		zDist = zDist > 0 ? zDist : 0;

		// The first half turns startView from 0 to 90 degrees, edge-on, pivoting at its centre.
		final Rotate3dAnimation first1 = new Rotate3dAnimation(
				startView.getContext(), 0, 90, startView.getMeasuredWidth() / 2,

				startView.getMeasuredHeight() / 2, zDist, true);

		// The second half brings endView from -90 back to 0, so a full flip takes two 400 ms
		// halves, 800 ms in all.
		final Rotate3dAnimation second1 = new Rotate3dAnimation(
				startView.getContext(), -90, 0, endView.getMeasuredWidth() / 2,
				endView.getMeasuredHeight() / 2, zDist, false);

		// Animation duration.
		first1.setDuration(ANIMATION_DURATION_HALF_TIME);
		second1.setDuration(ANIMATION_DURATION_HALF_TIME);

		// Animation interpolator.
		first1.setInterpolator(new LinearInterpolator());
		second1.setInterpolator(new LinearInterpolator());

		final Animation currentFirst = startView.getAnimation();
		final Animation currentSecond = endView.getAnimation();

		// When the first part of the animation ends, show the second (bottom)
		// view and start the second part of the animation.
		Animation.AnimationListener secondListener = new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// Hide the first view and show the second.
				startView.setVisibility(View.INVISIBLE);
				endView.setVisibility(View.VISIBLE);

				// Start the second part of the animation.
				endView.startAnimation(second1);
			}
		};

		// Used when a flip is already running. After reporting the end, it starts a flip from
		// endView back to startView, so a request made during a flip queues a reverse flip.
		Animation.AnimationListener secondListenerWithNewAnim = new Animation.AnimationListener() {

			public void onAnimationStart(Animation animation) {

			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationEnd(Animation animation) {
				if (listener != null) {
					listener.onAnimationEnd(animation);
				}
				// Posted rather than called inline, so the next flip starts after this end
				// callback returns.
				RunOn.mainThread(new Runnable() {
					public void run() {
						ViewFlipperUtils.doCardFlip(endView, startView,
								listener);
					}
				});
			}
		};

		// Make sure it doesn't glitch if an animation is in progress.
		if (currentFirst == null && currentSecond == null) {
			// We're currently not animating, begin a new animation.
			first1.setAnimationListener(secondListener);
			// Only the second half reports to listener, so it fires once per full flip.
			second1.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {

				}

				public void onAnimationRepeat(Animation animation) {

				}

				public void onAnimationEnd(Animation animation) {
					if (listener != null) {
						listener.onAnimationEnd(animation);
					}
				}
			});

			startView.postInvalidate();

			// Started from a posted runnable so it runs on the view's thread after the pending
			// invalidate.
			startView.post(new Runnable() {
				public void run() {
					startView.startAnimation(first1);
				}
			});
		} else if (currentFirst != null) {
			// startView is in its first half. Its own animation is reused and the new second half
			// is chained on, which then flips back.
			currentFirst.setAnimationListener(secondListener);
			second1.setAnimationListener(secondListenerWithNewAnim);
		} else if (currentSecond != null) {
			// endView is in its second half. This replaces its listener: when it ends, listener
			// fires and a flip back starts.
			currentSecond.setAnimationListener(secondListenerWithNewAnim);
		}
	}
}
