/*
 * Wraps one optional drawable and redraws it every animator frame at a scale swinging between
 * fromScale and toScale. The ValueAnimator runs 0 to 1 and back without end. currentScale applies
 * this class's interpolator and inversion to that fraction at draw time, so changing either takes
 * effect on the next frame without a restart. Bounds, alpha and colour filter are passed down to
 * the wrapped drawable, and its invalidate and schedule calls are passed up through the Callback
 * methods.
 */
package com.jalmevel.android.views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws a drawable scaled about its centre, pulsing from fromScale to toScale and back for as long
 * as it runs. The interpolator shapes each pass; invertTransformation runs each pass backwards.
 */
public class AnimatedScaleDrawable extends Drawable implements Animatable, Drawable.Callback {

	@Nullable
	private final Drawable drawable;
	/**
	 * Only yields a fraction; the scale range is kept apart so it can change while running.
	 */
	private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
	private Interpolator interpolator = new LinearInterpolator();
	private boolean invertTransformation;
	private float fromScale = 1f;
	private float toScale = 1f;
	private long duration = 500;

	public AnimatedScaleDrawable(@Nullable Drawable drawable) {
		this.drawable = drawable;
		if (drawable != null) {
			drawable.setCallback(this);
		}
		animator.setRepeatCount(ValueAnimator.INFINITE);
		// REVERSE plays each second pass from 1 back to 0, which gives the pulse.
		animator.setRepeatMode(ValueAnimator.REVERSE);
		// Kept linear so the animated value stays the raw fraction; the shaping interpolator is
		// applied in currentScale instead.
		animator.setInterpolator(new LinearInterpolator());
		animator.setDuration(duration);
		// Each frame invalidates so that draw reads the new fraction.
		animator.addUpdateListener(animation -> invalidateSelf());
	}

	public Interpolator getInterpolator() {
		return interpolator;
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
	}

	public boolean getInvertTransformation() {
		return invertTransformation;
	}

	public void setInvertTransformation(boolean invertTransformation) {
		this.invertTransformation = invertTransformation;
	}

	public float getFromScale() {
		return fromScale;
	}

	public void setFromScale(float fromScale) {
		this.fromScale = fromScale;
		invalidateSelf();
	}

	public float getToScale() {
		return toScale;
	}

	public void setToScale(float toScale) {
		this.toScale = toScale;
		invalidateSelf();
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
		animator.setDuration(duration);
	}

	private float currentScale() {
		float fraction = (Float) animator.getAnimatedValue();
		float interpolated = interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
		if (invertTransformation) {
			interpolated = 1f - interpolated;
		}
		// With fromScale 1, toScale 1.2 and a linear fraction of 0.25 the scale is 1.05; inverted
		// it becomes 0.75, giving 1.15.
		return fromScale + (toScale - fromScale) * interpolated;
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		if (drawable == null) {
			return;
		}
		Rect bounds = getBounds();
		float scale = currentScale();
		// Saving and restoring keeps the scale from reaching anything drawn on this canvas
		// afterwards.
		int save = canvas.save();
		canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
		drawable.draw(canvas);
		canvas.restoreToCount(save);
	}

	@Override
	protected void onBoundsChange(@NonNull Rect bounds) {
		if (drawable != null) {
			// The child gets the full bounds; any shrinking or growing happens only in draw.
			drawable.setBounds(bounds);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		return drawable != null ? drawable.getIntrinsicWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return drawable != null ? drawable.getIntrinsicHeight() : -1;
	}

	@Override
	public void setAlpha(int alpha) {
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {
		if (drawable != null) {
			drawable.setColorFilter(colorFilter);
		}
	}

	@Override
	public int getOpacity() {
		// Translucent whatever the child is, since a scale below 1 leaves part of the bounds
		// undrawn.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void start() {
		// Calling start on a started ValueAnimator restarts it, so the guard keeps the pulse
		// going.
		if (!animator.isStarted()) {
			animator.start();
		}
	}

	@Override
	public void stop() {
		animator.cancel();
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public void invalidateDrawable(@NonNull Drawable who) {
		invalidateSelf();
	}

	@Override
	public void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
		scheduleSelf(what, when);
	}

	@Override
	public void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
		unscheduleSelf(what);
	}
}
