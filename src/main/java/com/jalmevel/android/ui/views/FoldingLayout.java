/*
 * A FrameLayout that stacks a bottom view, an optional inner view and a top view, and flips the
 * top view about its top edge to reveal the bottom view in two timed halves. Unfolding rotates the
 * top view from 0 to 90 degrees, then a listener hides it and rotates the inner view (or the top
 * view itself when there is none) from 90 to 100 degrees. Folding plays the same two steps
 * backwards using reversed interpolators. mIsAnimating blocks new fold or unfold calls and touch
 * interception until the last half ends. A mostly horizontal fling unfolds when it moves left and
 * folds otherwise, with its duration derived from the fling speed.
 */
package com.jalmevel.android.ui.views;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Paint;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.jalmevel.android.views.ExtraInterpolators;

public class FoldingLayout extends FrameLayout {

	public static final int ANIMATION_TOP_INNER_VIEW_ANGLE = -180;

	private static final FoldingAnimationType ANIMATION_TYPE = FoldingAnimationType.TopEdge;

	/**
	 * After onFling divides by density, a fling at or below this speed gives a velocityDiff of 0,
	 * which yields the full animation length.
	 */
	private static final float ANIMATION_BASE_FLING_SPEED = 100; // density
																	// independent
	private static final float ANIMATION_MINIMUM_TIME_MSEC = 300;
	private static final float ANIMATION_TIME_MSEC = 800;

	private View mTopView;
	private View mTopInnerView;
	private View mBottomView;

	private boolean mIsUnfolded = false;
	private boolean mIsAnimating = false;
	/**
	 * Full two-half duration for non-fling animations, kept at or above
	 * ANIMATION_MINIMUM_TIME_MSEC by setAnimationDuration.
	 */
	private float mAnimationLength = ANIMATION_TIME_MSEC;
	private boolean mAnimationIsForced = false;

	/**
	 * End angle of the inner view's rotation on the LeftEdge path; the TopEdge path uses fixed
	 * angles instead.
	 */
	private int mTopInnerViewToAnimationAngle = ANIMATION_TOP_INNER_VIEW_ANGLE;

	private Interpolator mInterpolator = new LinearInterpolator();
	private Interpolator mFirstHalf = new ExtraInterpolators.HalfInterpolator(
			(Interpolator) mInterpolator, false);
	private Interpolator mSecondHalf = new ExtraInterpolators.HalfInterpolator(
			(Interpolator) mInterpolator, true);

	/**
	 * Folding runs the unfolding halves backwards, so it uses these reversed versions of the half
	 * interpolators.
	 */
	private Interpolator mFirstHalfReverse = new ExtraInterpolators.ReverseInterpolator(
			mFirstHalf);
	private Interpolator mSecondHalfReverse = new ExtraInterpolators.ReverseInterpolator(
			mSecondHalf);

	/**
	 * getInterpolator uses these two in place of the animated curves when an operation is forced,
	 * so the forward and reverse types each get their own constant.
	 */
	private Interpolator mStaticOne = new ExtraInterpolators.StaticInterpolator(
			1);
	private Interpolator mStaticZero = new ExtraInterpolators.StaticInterpolator(
			0);

	private Animation mTopViewAnimation;
	private Animation mInnerViewAnimation;
	private Animation mBottomViewAnimation;

	private boolean mIsFlingAnimation = false;
	/**
	 * Written by onFling just before it calls fold or unfold, and read by getHalfAnimationTime
	 * only when mIsFlingAnimation is set.
	 */
	private float mFlingAnimationLength = ANIMATION_TIME_MSEC;
	private float mDisplayDensity = 1;

	private GestureDetector mGestureDetector;

	private GestureDetector.OnGestureListener mGestureListener = new GestureDetector.OnGestureListener() {
		@Override
		public boolean onSingleTapUp(MotionEvent motionEvent) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent motionEvent) {

		}

		@Override
		public boolean onScroll(MotionEvent destination, MotionEvent source,
				float v, float v2) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent motionEvent) {

		}

		@Override
		public boolean onFling(MotionEvent start, MotionEvent end, float v,
				float v2) {
			// GestureDetector can pass a null start event, so the fling is ignored instead of
			// dereferencing it.
			if (start == null || end == null) {
				return false;
			}

			// Adjust velocity based on display density to avoid density
			// dependant flick (dp^2 / s^2)
			v /= mDisplayDensity;
			v2 /= mDisplayDensity;
			final float absVelocity = Math.abs(v);
			// Flings that are at least as vertical as they are horizontal are not claimed, so they
			// stay available to the children.
			if (absVelocity <= Math.abs(v2)) {
				return false;
			}

			// Check if direction matches
			final boolean leftFling = start.getRawX() > end.getRawX();

			// Calculate how much should the anim speed be different
			float distance = getMeasuredWidth() - getPaddingLeft();

			// The share of the width outside the left padding. With a width of 1000 and a left
			// padding of 200, the fraction is 0.8.
			final float distanceFraction = distance / getMeasuredWidth();

			float velocity = absVelocity;
			if (leftFling) {
				// Distance covered is shifted to the right side, so
				// velocity must be increased
				velocity /= distanceFraction;
			}

			// Worked example: at 500 dp/s with no padding, velocityDiff = 500 / 100 - 1 = 4, and
			// animTime = 300 + (1 / 4) * (800 - 300) = 425 ms. At 100 dp/s or less, velocityDiff
			// is 0 and 1 / 0 is Infinity. The Math.min below then clamps that to mAnimationLength.
			float velocityDiff = Math.max(velocity / ANIMATION_BASE_FLING_SPEED - 1,
					.0f);

			// Crop animation time min to 300ms
			// animTime behaves like inversion of velocityDiff
			float animTime = ANIMATION_MINIMUM_TIME_MSEC
					+ (1 / velocityDiff)
					* (mAnimationLength - ANIMATION_MINIMUM_TIME_MSEC);

			// Min is faster, so max is the maximum value of min
			animTime = Math.min(animTime, mAnimationLength);
			mFlingAnimationLength = animTime;

			if (leftFling) {
				unfold(true);
			} else {
				fold(true);
			}

			return true;
		}

		@Override
		public boolean onDown(MotionEvent motionEvent) {
			return false;
		}
	};

	/**
	 * Ends an unfold. This clears the busy flag so that touches and the next fold are accepted
	 * again.
	 */
	Animation.AnimationListener unfoldingSecondHalfListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			mIsAnimating = false;
			if (mListener != null) {
				mListener.onUnfoldingEnd(FoldingLayout.this);
			}
		}
	};

	Animation.AnimationListener unfoldingFirstHalfListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// With no separate inner view, the top view itself plays the second half.
			final View innerView = (mTopInnerView != null) ? mTopInnerView
					: mTopView;

			Animation a = getInnerViewAnimation(innerView);
			a.setInterpolator(getInterpolator(InterpolatorType.SecondHalf,
					mAnimationIsForced));
			a.setDuration(getHalfAnimationTime());
			a.setAnimationListener(unfoldingSecondHalfListener);

			// The top view has reached 90 degrees at this point, so it is hidden before the inner
			// view takes over from the same angle.
			mTopView.setVisibility(INVISIBLE);

			innerView.setVisibility(VISIBLE);
			innerView.startAnimation(a);
		}
	};

	Animation.AnimationListener foldingSecondHalfListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		// Ends a fold. The bottom view is disabled again here, repeating the call made at the
		// fold's start.
		@Override
		public void onAnimationEnd(Animation animation) {
			mIsAnimating = false;
			setInnerCardLayoutEnabled(false);
			if (mListener != null) {
				mListener.onFoldingEnd(FoldingLayout.this);
			}
		}
	};

	Animation.AnimationListener foldingFirstHalfListener = new Animation.AnimationListener() {
		@Override
		public void onAnimationStart(Animation animation) {
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			final View innerView = (mTopInnerView != null) ? mTopInnerView
					: mTopView;

			Animation a = getTopViewAnimation();
			a.setInterpolator(getInterpolator(
					InterpolatorType.FirstHalfReverse, mAnimationIsForced));
			a.setDuration(getHalfAnimationTime());
			a.setAnimationListener(foldingSecondHalfListener);

			// Clearing both animations drops the inner view's fill-after pose. Without this, the
			// inner view would keep its rotated transform.
			mTopView.clearAnimation();
			innerView.clearAnimation();

			// When the target was the top view itself, it must stay visible because it is animated
			// next.
			if (innerView != mTopView) {
				innerView.setVisibility(INVISIBLE);
			}

			mTopView.setVisibility(VISIBLE);
			// The reversed first-half interpolator carries the top view from 90 degrees back to 0,
			// so it lies flat over the bottom view.
			mTopView.startAnimation(a);
		}
	};

	private enum InterpolatorType {
		FirstHalf, SecondHalf, FirstHalfReverse, SecondHalfReverse
	}

	private enum FoldingAnimationType {
		LeftEdge, TopEdge
	}

	public FoldingLayout(Context context) {
		super(context);

		detectViewsFromChildren();
	}

	public FoldingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		detectViewsFromChildren();
	}

	public FoldingLayout(Context context, View topView, View bottomView) {
		super(context);

		initialize(topView, null, bottomView);
	}

	public FoldingLayout(Context context, View topView, View topInnerView,
			View bottomView) {
		super(context);

		initialize(topView, topInnerView, bottomView);
	}

	/**
	 * Forced operations (isstatic) swap each curve for a constant interpolator, so the view takes
	 * its end pose at once. Forward types map to mStaticOne and reversed types to mStaticZero, and
	 * for folding the reversed start angle is the end pose.
	 */
	private Interpolator getInterpolator(InterpolatorType type,
			boolean isstatic) {

		Interpolator interpolator;

		switch (type) {
		case FirstHalf:
			interpolator = isstatic ? mStaticOne : mFirstHalf;
			break;
		case FirstHalfReverse:
			interpolator = isstatic ? mStaticZero : mFirstHalfReverse;
			break;
		case SecondHalf:
			interpolator = isstatic ? mStaticOne : mSecondHalf;
			break;
		case SecondHalfReverse:
			interpolator = isstatic ? mStaticZero : mSecondHalfReverse;
			break;
		default:
			interpolator = mStaticOne;
			break;
		}

		return interpolator;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Maybe child was put to view after constructor finished
		if (mTopView == null && mTopInnerView == null && mBottomView == null) {
			detectViewsFromChildren();
		}
	}

	/**
	 * Child 0 is always treated as the top view. Two children map to top and bottom, three map to
	 * top, inner and bottom, and any other count passes nulls.
	 */
	public void detectViewsFromChildren() {
		switch (this.getChildCount()) {
		case 1:
			initialize(this.getChildAt(0), null, null);
			break;
		case 2:
			initialize(this.getChildAt(0), null, this.getChildAt(1));
			break;
		case 3:
			initialize(this.getChildAt(0), this.getChildAt(1),
					this.getChildAt(2));
			break;
		default:
			initialize(null, null, null);
		}
	}

	public void initialize(View topView, View topInnerView, View bottomView) {
		// In the layout editor, the gesture detector, the density and the view roles are all left
		// unset.
		if (isInEditMode()) {
			return;
		}

		mGestureDetector = new GestureDetector(getContext(), mGestureListener);
		mDisplayDensity = getContext().getResources()
				.getDisplayMetrics().density;
		setTopView(topView);
		setTopInnerView(topInnerView);
		setBottomView(bottomView);

		setClipChildren(false);
		setClipToPadding(false);
		requestLayout();
	}

	// Listener object to which onUnfolding events will be send
	private OnFoldingListener mListener;

	public interface OnFoldingListener {
		public void onUnfoldingStart(FoldingLayout layout);

		public void onUnfoldingEnd(FoldingLayout layout);

		public void onFoldingStart(FoldingLayout layout);

		public void onFoldingEnd(FoldingLayout layout);
	}

	public void setListener(OnFoldingListener l) {
		mListener = l;
	}

	public void setTopView(View v) {
		mTopView = v;
		setupViews();
	}

	public void setTopInnerView(View v) {
		mTopInnerView = v;
		setupViews();
	}

	public void setBottomView(View v) {
		mBottomView = v;
		setupViews();
	}

	/**
	 * Rebuilds the child list from the stored roles. Views are added bottom, then inner, then top,
	 * so the top view is drawn last and covers the others in the frame.
	 */
	private void setupViews() {
		this.removeAllViews();

		final LayoutParams lp = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

		if (mBottomView != null) {
			addView(mBottomView, lp);
			ViewCompat.setLayerType(mBottomView, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
		}

		if (mTopInnerView != null) {
			addView(mTopInnerView, lp);
			mTopInnerView.clearAnimation();

			// The inner view is only shown while unfolded, matching where the second unfolding
			// half leaves it.
			mTopInnerView.setVisibility(mIsUnfolded ? VISIBLE : INVISIBLE);
			ViewCompat.setLayerType(mTopInnerView, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
		}

		if (mTopView != null) {
			addView(mTopView, lp);
			mTopView.clearAnimation();
			ViewCompat.setLayerType(mTopView, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
		}

		setClipChildren(false);
		setClipToPadding(false);
	}

	public View getTopView() {
		return mTopView;
	}

	public View getTopInnerView() {
		return mTopInnerView;
	}

	public View getBottomView() {
		return mBottomView;
	}

	/**
	 * For example, 100 ms is raised to 300 ms, while 1000 ms is kept as given.
	 */
	public void setAnimationDuration(long msec) {
		// Animation can't be shorter than the minimum time
		mAnimationLength = msec < ANIMATION_MINIMUM_TIME_MSEC ? (int) ANIMATION_MINIMUM_TIME_MSEC
				: msec;
	}

	private Animation getTopViewAnimation() {
		// ANIMATION_TYPE is TopEdge, so the top view rotates about its top edge from 0 to 90
		// degrees and ends edge-on.
		if (ANIMATION_TYPE == FoldingAnimationType.LeftEdge) {
			mTopViewAnimation = new LeftEdgeRotation(mTopView, 0, -90, false);
		} else {
			mTopViewAnimation = new TopEdgeRotation(mTopView, 0, 90);
		}

		mTopViewAnimation.setZAdjustment(Animation.ZORDER_TOP);
		mTopViewAnimation.setRepeatCount(0);

		return mTopViewAnimation;
	}

	private Animation getInnerViewAnimation(View target) {
		if (ANIMATION_TYPE == FoldingAnimationType.LeftEdge) {
			mInnerViewAnimation = new LeftEdgeRotation(target, -90,
					mTopInnerViewToAnimationAngle, true);
		} else {
			mInnerViewAnimation = new TopEdgeRotation(target, 90, 100);
		}

		// Fill-after keeps the inner view at its end angle after an unfold, until
		// foldingFirstHalfListener clears it.
		mInnerViewAnimation.setFillAfter(true);
		mInnerViewAnimation.setZAdjustment(Animation.ZORDER_TOP);
		mInnerViewAnimation.setRepeatCount(0);

		return mInnerViewAnimation;
	}

	private long getHalfAnimationTime() {
		final float animationLength = (mIsFlingAnimation) ? mFlingAnimationLength
				: mAnimationLength;

		// Each of the two halves gets half the total, so 800 ms gives 400 ms per half. Forced
		// operations use 1 ms so that the chained listeners still run.
		long halfAnimationTime = (long) (animationLength / 2.0f);
		if (mAnimationIsForced) {
			halfAnimationTime = 1;
		}

		return halfAnimationTime;
	}

	private void unfold(boolean viaFling, boolean forceOperation) {

		if (mIsAnimating || mIsUnfolded) {
			return;
		}

		// With no top view, no animation is started, and so no end callback could reset the flag.
		// It is therefore only set when one will run.
		mIsAnimating = mTopView != null;
		mIsUnfolded = true;
		mIsFlingAnimation = viaFling;
		mAnimationIsForced = forceOperation;

		if (mTopView != null) {
			mTopView.clearAnimation();

			Animation a = getTopViewAnimation();
			a.setDuration(getHalfAnimationTime());
			a.setInterpolator(getInterpolator(InterpolatorType.FirstHalf,
					mAnimationIsForced));
			a.setAnimationListener(unfoldingFirstHalfListener);

			mTopView.startAnimation(a);
		}

		// The bottom view is enabled at the start of unfolding, not at the end.
		setInnerCardLayoutEnabled(true);

		if (mListener != null) {
			mListener.onUnfoldingStart(FoldingLayout.this);
		}
	}

	private void fold(boolean viaFling, boolean forceOperation) {

		// A fold that is requested while an animation runs, or while already folded, is dropped
		// rather than queued.
		if (mIsAnimating || !mIsUnfolded) {
			return;
		}

		mIsAnimating = mTopInnerView != null || mTopView != null;
		mIsUnfolded = false;
		mIsFlingAnimation = viaFling;
		mAnimationIsForced = forceOperation;

		// If inner view is present, it must be animated instead of top view
		final View target = (mTopInnerView != null) ? mTopInnerView : mTopView;

		// The bottom view is disabled as soon as folding starts, which also hides the soft
		// keyboard.
		setInnerCardLayoutEnabled(false);

		if (target != null) {
			target.clearAnimation();

			Animation a = getInnerViewAnimation(target);
			a.setInterpolator(getInterpolator(
					InterpolatorType.SecondHalfReverse, mAnimationIsForced));
			a.setDuration(getHalfAnimationTime());
			a.setAnimationListener(foldingFirstHalfListener);

			target.startAnimation(a);
		}

		if (mListener != null) {
			mListener.onFoldingStart(FoldingLayout.this);
		}
	}

	public void fold() {
		fold(false, false);
	}

	public void unfold() {
		unfold(false, false);
	}

	public void fold(boolean viaFling) {
		fold(viaFling, false);
	}

	public void unfold(boolean viaFling) {
		unfold(viaFling, false);
	}

	public boolean isFolded() {
		return !mIsUnfolded;
	}

	public boolean isUnfolded() {
		return mIsUnfolded;
	}

	public boolean isAnimating() {
		return mIsAnimating;
	}

	public void setFolded(boolean isFolded) {
		setUnfolded(!isFolded);
	}

	public void setUnfolded(boolean isUnfolded) {
		// When the state already matches, no animation runs, but the bottom view's enabled state
		// is still reapplied below.
		if (mIsUnfolded != isUnfolded) {
			if (isUnfolded) {
				unfold(false, true);
			} else {
				fold(false, true);
			}
		}
		setInnerCardLayoutEnabled(isUnfolded);
	}

	public void toggle() {
		if (mIsUnfolded) {
			fold();
		} else {
			unfold();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Ignore all interactions while animation is running
		if (mIsAnimating || ev == null) {
			return false;
		}

		// Interception happens only when onFling returns true. Until then, events keep flowing to
		// the children.
		boolean consumedEvent = mGestureDetector.onTouchEvent(ev);

		return consumedEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consume all touch events
		return true;
	}

	private void setInnerCardLayoutEnabled(boolean enabled) {

		if (mBottomView == null) {
			return;
		}

		if (!enabled) {
			// A bottom view being covered must not keep an open keyboard, so the keyboard is
			// hidden for this window before disabling.
			InputMethodManager manager = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(this.getWindowToken(), 0);
		}

		mBottomView.setEnabled(enabled);

		// Blocking descendant focus keeps a covered field in the bottom view from taking focus.
		if (mBottomView instanceof ViewGroup) {
			((ViewGroup) mBottomView)
					.setDescendantFocusability(enabled ? ViewGroup.FOCUS_AFTER_DESCENDANTS
							: ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
	}

	public void setTopInnerViewToAnimationAngle(int angle) {
		this.mTopInnerViewToAnimationAngle = angle;
	}

	/**
	 * Rotates the view about the vertical axis through its left edge, centred on its height. It is
	 * only built on the LeftEdge path.
	 */
	private static class LeftEdgeRotation extends Animation {

		private float mFromDegrees;
		private float mToDegrees;

		private float mDensity;

		private View mView;
		private final boolean mReverse;

		private float[] mMatrixVals = new float[9];
		private Camera mCamera = new Camera();

		private int mCenterY;

		LeftEdgeRotation(View v, float fromDegrees, float toDegrees,
				boolean reverse) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;

			mView = v;
			mReverse = reverse;
			mDensity = mView.getResources().getDisplayMetrics().density;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			float degrees = mFromDegrees
					+ ((mToDegrees - mFromDegrees) * interpolatedTime);
			Camera camera = mCamera;
			Matrix matrix = t.getMatrix();

			// The pivot is read on every frame, so the rotation follows the view's current
			// measured height.
			mCenterY = mView.getMeasuredHeight() / 2;

			camera.save();

			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			matrix.getValues(mMatrixVals);

			// Soften the perspective depending on display density
			mMatrixVals[Matrix.MPERSP_0] /= mDensity * 1.5f;

			matrix.setValues(mMatrixVals);

			// Moving the view's vertical centre to the origin before the camera matrix, and back
			// afterwards, places the hinge at mid-height on the left edge.
			matrix.preTranslate(0, -mCenterY);
			matrix.postTranslate(0, mCenterY);
		}
	}

	/**
	 * Rotates the view about the horizontal axis through its top edge. This is the animation both
	 * fold directions use.
	 */
	private static class TopEdgeRotation extends Animation {

		private float mFromDegrees;
		private float mToDegrees;

		private float mDensity;

		private View mView;

		private float[] mMatrixVals = new float[9];
		private Camera mCamera = new Camera();

		private int mCenterX;

		TopEdgeRotation(View v, float fromDegrees, float toDegrees) {
			mFromDegrees = fromDegrees;
			mToDegrees = toDegrees;

			mView = v;
			mDensity = mView.getResources().getDisplayMetrics().density;
		}

		@Override
		protected void applyTransformation(float interpolatedTime,
				Transformation t) {
			// Linear mix of the two angles. For 90 to 100 at an interpolated time of 0.5, it gives
			// 95 degrees.
			float degrees = mFromDegrees
					+ ((mToDegrees - mFromDegrees) * interpolatedTime);
			Camera camera = mCamera;
			Matrix matrix = t.getMatrix();

			mCenterX = mView.getMeasuredWidth() / 2;

			camera.save();

			// Rotation about the x axis tilts the view toward or away from the viewer, and its top
			// row of pixels stays fixed.
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();

			matrix.getValues(mMatrixVals);

			// Soften the perspective depending on display density
			mMatrixVals[Matrix.MPERSP_1] /= mDensity * 1.5f;

			matrix.setValues(mMatrixVals);

			// Centring horizontally keeps the perspective symmetric left to right, while the hinge
			// stays at y = 0.
			matrix.preTranslate(-mCenterX, 0);
			matrix.postTranslate(mCenterX, 0);
		}
	}
}
