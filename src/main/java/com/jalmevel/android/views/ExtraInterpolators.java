/*
 * Interpolator wrappers that remap animation progress: one returns a fixed value whatever the
 * input, one runs a wrapped interpolator backwards, and one plays half of a wrapped curve across
 * the full input range.
 */
package com.jalmevel.android.views;

import android.view.animation.Interpolator;

public class ExtraInterpolators {

	public static class StaticInterpolator implements Interpolator {
		private float mValue;

		public StaticInterpolator(float value) {
			mValue = value;
		}

		@Override
		public float getInterpolation(float input) {
			return mValue;
		}
	}

	public static class ReverseInterpolator implements Interpolator {

		private Interpolator mInterpolator;

		public ReverseInterpolator(Interpolator interpolator) {
			mInterpolator = interpolator;
		}

		@Override
		public float getInterpolation(float input) {
			// Input 1 reads the wrapped curve at 0 and input 0 reads it at 1, so the result runs
			// from the curve's end value back to its start value.
			return mInterpolator.getInterpolation(1 - input);
		}
	}

	/*
	 * Plays either the first or the second half of the wrapped interpolator,
	 * stretched over the full input range.
	 */
	public static class HalfInterpolator implements Interpolator {

		private Interpolator mInterpolator;
		private boolean mSecondHalf;

		public HalfInterpolator(Interpolator interpolator, boolean secondHalf) {
			mInterpolator = interpolator;
			mSecondHalf = secondHalf;
		}

		@Override
		public float getInterpolation(float input) {
			if (!mSecondHalf) {
				return 2 * mInterpolator.getInterpolation(input / 2);
			} else {
				// Shifting by 0.5 and doubling rescales a linear curve to 0..1: input 0 gives
				// 2*(0.5-0.5)=0, and input 1 gives 2*(1-0.5)=1.
				return 2 * (mInterpolator.getInterpolation(0.5f + input / 2) - 0.5f);
			}
		}
	}
}
