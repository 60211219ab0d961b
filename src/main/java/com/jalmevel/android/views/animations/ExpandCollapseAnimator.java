/*
 * Animates a view open or shut by changing its layout height and vertical scale together, over 300
 * ms with an accelerate-decelerate curve. setVisible picks expand or collapse. expand measures the
 * view against its parent's width to find the height to reach. collapse starts from the view's
 * last measured height. Both rewrite the layout params on every frame of a custom Animation.
 */
package com.jalmevel.android.views.animations;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ExpandCollapseAnimator {

	private View view;

	public final static int DURATION = 300;

	public ExpandCollapseAnimator(View view) {
		this.view = view;
	}

	public void setVisible(boolean visible) {
		if (visible) {
			expand();
		} else {
			collapse();
		}
	}

	public void expand() {
		// The parent must already be laid out: its width fixes the measured width, and the
		// unspecified height spec lets the content choose its natural height.
		view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = view.getMeasuredHeight();
		view.getLayoutParams().height = 0;
		view.setScaleY(0);
		view.setVisibility(View.VISIBLE);
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				// On the last frame the height goes back to wrap content, so later content changes
				// still resize the view.
				view.getLayoutParams().height = interpolatedTime == 1
						? LinearLayout.LayoutParams.WRAP_CONTENT
						: (int) (targetHeight * interpolatedTime);
				view.setScaleY(interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setDuration((int) (DURATION));
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		view.startAnimation(a);
	}

	public void collapse() {

		// For example, a 200 px view at interpolated time 0.25 gets 200 - 50 = 150 px.
		final int initialHeight = view.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {

				view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
				view.setScaleY(1 - interpolatedTime);
				view.requestLayout();

				// Hiding only at the end keeps the view laid out while it shrinks.
				if (interpolatedTime == 1) {
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		a.setDuration((int) (DURATION));
		a.setInterpolator(new AccelerateDecelerateInterpolator());
		view.startAnimation(a);
	}
}
