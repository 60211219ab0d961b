/*
 * Plays a one-time swipe hint on a ViewPager by fake-dragging it one way and then the other. One
 * ValueAnimator runs twice from 0 to -offset. The first pass uses the start duration and
 * interpolator; on the repeat, the listener flips direction and swaps in the end settings. The
 * static animationShown flag is set when the animation ends, and after that animate returns at
 * once for every instance in the process.
 */
package com.jalmevel.android.views.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

public class ViewPagerAnimator {

	private static boolean animationShown = false;

	@NonNull
	private ValueAnimator animator = new ValueAnimator();

	@IntRange(from = 0)
	private int offset;

	@IntRange(from = 0)
	private int endDuration;

	@IntRange(from = 0)
	private int startDuration;

	/**
	 * Sign applied to each animated value. It stays 0 until onAnimationStart sets it to 1, and the
	 * repeat sets it to -1.
	 */
	@IntRange(from = -1, to = 1)
	private int direction;

	private Interpolator endInterpolator;
	private Interpolator startInterpolator;

	/**
	 * Direction is not taken from the builder; the animator's listeners set it.
	 */
	private ViewPagerAnimator(Builder builder) {
		offset = builder.offset;
		endDuration = builder.endDuration;
		startDuration = builder.startDuration;
		endInterpolator = builder.endInterpolator;
		startInterpolator = builder.startInterpolator;
	}

	/**
	 * Preset: 15 px offset, 500 ms for the first pass and 250 ms for the second, both with an
	 * accelerating curve.
	 */
	public static ViewPagerAnimator getDefaultAnimator() {
		return new ViewPagerAnimator.Builder()
				.offset(15)
				.startDuration(500)
				.startInterpolator(new AccelerateInterpolator())
				.endDuration(250)
				.endInterpolator(new AccelerateInterpolator())
				.build();
	}

	public void animate(final ViewPager pager) {

		// A call while the animator runs, or after any instance has finished once, does nothing.
		if (animationShown || animator.isRunning()) {
			return;
		}

		// Clears handlers from any earlier setup so they do not stack on the reused animator.
		animator.removeAllUpdateListeners();
		animator.removeAllListeners();
		animator.setIntValues(0, -offset);
		animator.setDuration(startDuration);
		// One repeat gives two passes. RESTART begins each pass again from 0 instead of playing
		// the values backwards.
		animator.setRepeatCount(1);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.setInterpolator(startInterpolator);

		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				// Each frame drags by the current value itself, not by the change since the last
				// frame. With offset 15, a value of -6 drags by -6 on the first pass and by +6 on
				// the repeat.
				int finalOffset = direction * (Integer) animation.getAnimatedValue();
				if (pager != null) {
					try {
						// Starts a fake drag when possible, or continues one already running. Any
						// exception from the pager is printed and that frame is skipped.
						if (pager.beginFakeDrag() || pager.isFakeDragging()) {
							pager.fakeDragBy(finalOffset);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});

		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				direction = 1;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				try {
					if (pager != null) {
						pager.endFakeDrag();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Set even when endFakeDrag threw, so the hint is never replayed.
				animationShown = true;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				// Runs between the two passes. It reverses the drag and switches to the end
				// duration and interpolator for the second pass.
				direction = -1;
				animator.setInterpolator(endInterpolator);
				animator.setDuration(endDuration);
			}
		});
		animator.start();
	}

	/**
	 * Unset fields stay 0 or null, and build copies them without checks.
	 */
	public static final class Builder {
		private int offset;
		private int endDuration;
		private int startDuration;
		private Interpolator endInterpolator;
		private Interpolator startInterpolator;

		public Builder offset(int val) {
			offset = val;
			return this;
		}

		public Builder endDuration(int val) {
			endDuration = val;
			return this;
		}

		public Builder startDuration(int val) {
			startDuration = val;
			return this;
		}

		public Builder endInterpolator(Interpolator val) {
			endInterpolator = val;
			return this;
		}

		public Builder startInterpolator(Interpolator val) {
			startInterpolator = val;
			return this;
		}

		public ViewPagerAnimator build() {
			return new ViewPagerAnimator(this);
		}
	}
}
