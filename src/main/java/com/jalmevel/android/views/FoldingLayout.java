/*
 * Animates a card between folded and unfolded states by rotating stacked child views in two
 * half-length steps. Unfolding turns the cover (topView) edge-on with LeftEdgeRotation or
 * TopEdgeRotation. Its end listener then hides the cover and turns the inner face (topInnerView,
 * or the cover when none is set) past edge-on. Folding plays the same two steps backwards through
 * the reverse interpolators. isUnfolded and isAnimating are shared by both paths: fold and unfold
 * are ignored while a step chain runs, and the flag is cleared by the last listener or by the
 * forced variants.
 */
package com.jalmevel.android.views;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.RunOn;

public class FoldingLayout extends FrameLayout {

	public interface OnFoldingListener {
		public void done();
	}

	public interface ViewDetachCallback {
		void onViewDetached();
	}

	public enum FoldingAnimationType {
		LeftEdge, TopEdge
	}

	public enum InterpolatorType {
		FirstHalf, SecondHalf, FirstHalfReverse, SecondHalfReverse
	}

	/**
	 * Rotates a view about the vertical axis through its left edge, pivoting at half its measured
	 * height, from fromDegrees to toDegrees as interpolatedTime goes from 0 to 1.
	 */
	public static class LeftEdgeRotation extends Animation {
		private Camera camera = new Camera();
		private float fromDegrees;
		private float toDegrees;
		private float density;
		private int centerY;
		private View view;
		private float[] matrixVals = new float[9];

		public LeftEdgeRotation(View v, float fromDegrees, float toDegrees) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.view = v;
			density = view.getResources().getDisplayMetrics().density;
		}

		@Override
		public void applyTransformation(
				float interpolatedTime, Transformation t) {
			// Linear blend of the two angles: for 0 to -90 at interpolatedTime 0.5, this gives
			// -45.
			final float degrees = fromDegrees
					+ ((toDegrees - fromDegrees) * interpolatedTime);

			final Camera camera = this.camera;
			Matrix matrix = t.getMatrix();
			// Read on every frame rather than in the constructor, so the pivot follows the view's
			// current measured height.
			centerY = view.getMeasuredHeight() / 2;

			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			matrix.getValues(matrixVals);
			// Dividing the x perspective term by density*1.5 weakens the camera's perspective; at
			// density 2 the term is divided by 3, so the far edge is foreshortened less.
			matrixVals[Matrix.MPERSP_0] = 
				matrixVals[Matrix.MPERSP_0] / (density * 1.5f);
			matrix.setValues(matrixVals);

			// Shifting before the rotation and undoing the shift after it makes the rotation pivot
			// at (0, centerY) instead of the view's top-left corner.
			matrix.preTranslate(0, -centerY);
			matrix.postTranslate(0, centerY);
		}
	}

	/**
	 * Like LeftEdgeRotation, but rotates about the horizontal axis through the top edge, pivots at
	 * half the measured width and scales the y perspective term.
	 */
	public static class TopEdgeRotation extends Animation {
		private Camera camera = new Camera();
		private float fromDegrees;
		private float toDegrees;
		private float density;
		private int centerX;
		private View view;
		private float[] matrixVals = new float[9];

		public TopEdgeRotation(View v, float fromDegrees, float toDegrees) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.view = v;
			density = view.getResources().getDisplayMetrics().density;
		}

		@Override
		public void applyTransformation(
				float interpolatedTime, Transformation t) {
			final float degrees = fromDegrees
					+ ((toDegrees - fromDegrees) * interpolatedTime);

			final Camera camera = this.camera;
			final Matrix matrix = t.getMatrix();
			centerX = view.getMeasuredWidth() / 2;

			camera.save();
			camera.rotateX(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			matrix.getValues(matrixVals);
			matrixVals[Matrix.MPERSP_1] = 
				matrixVals[Matrix.MPERSP_1] / (density * 1.5f);
			matrix.setValues(matrixVals);

			matrix.preTranslate(-centerX, 0);
			matrix.postTranslate(centerX, 0);
		}
	}

	/**
	 * Cover shown while folded; setupViews adds it after bottomView and topInnerView, so it draws
	 * above them.
	 */
	private View topView;
	/**
	 * Face revealed in the second step of unfolding; when it is null, topView is rotated in its
	 * place.
	 */
	private View topInnerView;
	/**
	 * Content beneath the flap; setInnerCardLayoutEnabled switches its input and focus.
	 */
	private View bottomView;
	/**
	 * Made visible in the second step of unfolding and set GONE when folding swaps back to the
	 * cover.
	 */
	private View flapOverlayView;
	private View pinView;
	private FoldingAnimationType animationType = FoldingAnimationType.TopEdge;
	private OnFoldingListener foldingListener;
	/**
	 * Flips when a fold or unfold call is accepted, before any animation runs, so isFolded reports
	 * the target state while a step is running.
	 */
	private boolean isUnfolded = false;
	/**
	 * Gate that makes fold and unfold ignore calls while a step chain is running.
	 */
	private boolean isAnimating = false;
	/**
	 * Set on each fold or unfold call; when true, each step lasts 1 ms with a constant
	 * interpolator, so the card jumps to its end state.
	 */
	private boolean animationIsForced = false;

	/**
	 * The four half and reverse curves are built from this one linear curve at field
	 * initialization, so replacing the field later would not change them.
	 */
	private Interpolator interpolator = new LinearInterpolator();
	private Interpolator firstHalf = new ExtraInterpolators.HalfInterpolator(interpolator, false);
	private Interpolator secondHalf = new ExtraInterpolators.HalfInterpolator(interpolator, true);
	private Interpolator firstHalfReverse = new ExtraInterpolators.ReverseInterpolator(firstHalf);
	private Interpolator secondHalfReverse = new ExtraInterpolators.ReverseInterpolator(secondHalf);
	private Interpolator staticOne = new ExtraInterpolators.StaticInterpolator(1.0f);
	private Interpolator staticZero = new ExtraInterpolators.StaticInterpolator(0.0f);

	private ViewDetachCallback viewDetachListener;

	/**
	 * Total time of both steps in milliseconds; each step gets half, which is 125.
	 */
	public static final float FOLD_DURATION = 250;

	public FoldingLayout(Context context) {
		this(context, null);
	}

	public FoldingLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		detectViewsFromChildren();
	}

	private long getHalfAnimationTime() {
		return animationIsForced ? 1 : (long) (FOLD_DURATION / 2);
	}

	/**
	 * Inner-face step: the angle continues from edge-on (-90 or 90) to the open position.
	 * Fill-after keeps the view at the end angle once the animation stops, so the inner face stays
	 * open.
	 */
	private Animation getInnerViewAnimation(View view) {
		Animation a;
		if (animationType == FoldingAnimationType.LeftEdge) {
			a = new LeftEdgeRotation(view, -90, -150);
		} else {
			a = new TopEdgeRotation(view, 90, 94);
		}
		a.setFillAfter(true);
		a.setZAdjustment(Animation.ZORDER_TOP);
		a.setRepeatCount(0);
		return a;
	}

	/**
	 * Maps a step to its curve. A forced step gets a constant instead: 1 for the forward types,
	 * which lands at toDegrees, and 0 for the reverse ones, which lands at fromDegrees.
	 */
	private Interpolator getInterpolator(InterpolatorType type, boolean force) {
		switch (type) {
		case FirstHalf:
			return force ? staticOne : firstHalf;
		case SecondHalf:
			return force ? staticOne : secondHalf;
		case FirstHalfReverse:
			return force ? staticZero : firstHalfReverse;
		case SecondHalfReverse:
			return force ? staticZero : secondHalfReverse;
		}
		return staticOne;
	}

	/**
	 * Cover step: from flat (0) to edge-on, which is -90 about the left edge or 90 about the top
	 * edge.
	 */
	private Animation getTopViewAnimation() {
		Animation a;
		if (animationType == FoldingAnimationType.LeftEdge) {
			a = new LeftEdgeRotation(topView, 0, -90);
		} else {
			a = new TopEdgeRotation(topView, 0, 90);
		}
		a.setZAdjustment(Animation.ZORDER_TOP);
		a.setRepeatCount(0);
		return a;
	}

	/**
	 * Disabling hides the soft keyboard and blocks focus in bottomView's descendants, so covered
	 * content cannot keep focus or typing; enabling lets the descendants take focus again.
	 */
	private void setInnerCardLayoutEnabled(boolean enabled) {
		if (bottomView == null)
			return;

		if (!enabled) {
			final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}

		bottomView.setEnabled(enabled);
		if (bottomView instanceof ViewGroup) {
			((ViewGroup) bottomView).setDescendantFocusability(enabled
					? ViewGroup.FOCUS_AFTER_DESCENDANTS
					: ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		}
	}

	/**
	 * Detaches each assigned view from whatever parent holds it, then re-adds it in the order
	 * bottom, inner, top, flap, so later views draw on top. Every setter calls this, so setting
	 * one view re-inserts all of them.
	 */
	private void setupViews() {

		if (bottomView != null && bottomView.getParent() != null)
			((ViewGroup) bottomView.getParent())
					.removeView(bottomView);
		if (topInnerView != null && topInnerView.getParent() != null)
			((ViewGroup) topInnerView.getParent())
					.removeView(topInnerView);
		if (topView != null && topView.getParent() != null)
			((ViewGroup) topView.getParent()).removeView(topView);
		if (flapOverlayView != null && flapOverlayView.getParent() != null)
			((ViewGroup) flapOverlayView.getParent()).removeView(flapOverlayView);

		// Bottom, inner and top views share one fixed size from dimension resources and are
		// centred; the flap overlay keeps default params.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				(int) getResources().getDimension(R.dimen.gc_collage_container_width),
				(int) getResources().getDimension(R.dimen.gc_collage_container_height));
		lp.gravity = Gravity.CENTER;
		if (bottomView != null && bottomView.getParent() == null) {
			addView(bottomView, lp);
			bottomView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
		}
		if (topInnerView != null && topInnerView.getParent() == null) {
			addView(topInnerView, lp);
			topInnerView.clearAnimation();
			// Visibility follows the current state, so re-running setup while folded keeps the
			// inner face hidden.
			topInnerView.setVisibility(isUnfolded ? VISIBLE : INVISIBLE);
			topInnerView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
		}
		if (topView != null && topView.getParent() == null) {
			addView(topView, lp);
			topView.clearAnimation();
			topView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
		}
		if (flapOverlayView != null && flapOverlayView.getParent() == null) {
			addView(flapOverlayView);
			flapOverlayView.clearAnimation();
			flapOverlayView.setVisibility(isUnfolded ? VISIBLE : GONE);
			flapOverlayView.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint());
		}

		// Rotated views swing outside their bounds, so clipping is turned off.
		this.setClipChildren(false);
		this.setClipToPadding(false);
	}

	/**
	 * Child order is top, inner, bottom. Two children become top and bottom, a fourth child is not
	 * passed on, and any other count clears all three. The setters then detach and re-add the
	 * children.
	 */
	public void detectViewsFromChildren() {
		int childCount = getChildCount();
		switch (childCount) {
		case 1:
			initialize(getChildAt(0), null, null);
			break;
		case 2:
			initialize(getChildAt(0), null, getChildAt(1));
			break;
		case 3:
			initialize(getChildAt(0), getChildAt(1), getChildAt(2));
			break;
		case 4:
			initialize(getChildAt(0), getChildAt(1), getChildAt(2));
			break;
		default:
			initialize(null, null, null);
		}
	}

	public void fold() {
		fold(false);
	}

	/**
	 * Folding starts with the inner face turning back to edge-on. foldingFirstHalfListener then
	 * swaps in the cover, and foldingSecondHalfListener ends the chain.
	 */
	private void fold(final boolean immediate) {
		if (!isAnimating && isUnfolded) {
			isAnimating = true;
			isUnfolded = false;
			animationIsForced = immediate;
			final View topViewToFold = topInnerView != null ? topInnerView : topView;
			setInnerCardLayoutEnabled(false);
			if (topViewToFold != null) {
				topViewToFold.clearAnimation();
				Animation a = getInnerViewAnimation(topViewToFold);
				// SecondHalfReverse runs the inner angle from open back to edge-on: input 0 yields
				// 1 (94 or -150 degrees), and input 1 yields 0 (90 or -90).
				a.setInterpolator(getInterpolator(InterpolatorType.SecondHalfReverse, animationIsForced));
				a.setDuration(getHalfAnimationTime());
				a.setAnimationListener(foldingFirstHalfListener);
				topViewToFold.startAnimation(a);

				// The cover becomes a touch target again as soon as folding starts.
				topView.setClickable(true);
				topView.setFocusable(true);
			}

		}
	}

	/**
	 * The reset posted with a 20L delay clears isAnimating apart from the listener chain, so the
	 * next fold or unfold call is accepted.
	 */
	public void forceFold() {
		fold(true);

		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				isAnimating = false;
			}
		}, 20L);
	}

	public void forceUnfold() {
		unfold(true);

		RunOn.mainThreadDelayed(new Runnable() {
			@Override
			public void run() {
				isAnimating = false;
			}
		}, 20L);
	}

	public View getBottomView() {
		return bottomView;
	}

	public View getTopInnerView() {
		return topInnerView;
	}

	public View getTopView() {
		return topView;
	}

	/**
	 * Skipped in the layout editor. Each setter re-runs setupViews, so the views are re-added
	 * three times here.
	 */
	public void initialize(View topViewParam, View topInnerViewParam, View bottomViewParam) {
		if (isInEditMode())
			return;
		setTopView(topViewParam);
		setTopInnerView(topInnerViewParam);
		setBottomView(bottomViewParam);
		
		this.setClipChildren(false);
		this.setClipToPadding(false);

		requestLayout();
	}

	public boolean isFolded() {
		return !isUnfolded;
	}

	@Override
	public void onDetachedFromWindow() {
		// The callback runs before the superclass handles the detach.
		if (viewDetachListener != null)
			viewDetachListener.onViewDetached();
		super.onDetachedFromWindow();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Children from XML are added after the constructor has run, so detection is retried on
		// each measure until any view is assigned.
		if (topView == null && topInnerView == null
				&& bottomView == null && flapOverlayView == null)
			detectViewsFromChildren();
	}

	public void setBottomView(View bottomView) {
		this.bottomView = bottomView;
		setupViews();
	}

	public void setDetachListener(ViewDetachCallback viewDetachListener) {
		this.viewDetachListener = viewDetachListener;
	}

	/**
	 * Landscape folds about the top edge and portrait about the left edge; the choice applies to
	 * animations created after this call.
	 */
	public void setIsLandscape(boolean isLandscape) {
		animationType = isLandscape ? FoldingAnimationType.TopEdge
				: FoldingAnimationType.LeftEdge;
	}

	public void setListener(OnFoldingListener listener) {
		this.foldingListener = listener;
	}

	public void setTopInnerView(View topInnerView) {
		this.topInnerView = topInnerView;
		setupViews();
	}

	public void setTopView(View topView) {
		this.topView = topView;
		setupViews();
	}

	public void showPin(boolean show) {
		if (flapOverlayView != null)
			pinView.setVisibility(show ? VISIBLE : GONE);
	}

	public void unfold() {
		unfold(false);
	}

	/**
	 * Mirrors fold: the cover turns edge-on with FirstHalf, then unfoldingFirstHalfListener hands
	 * over to the inner face.
	 */
	private void unfold(boolean immediate) {
		if (!isAnimating && !isUnfolded) {
			isAnimating = true;
			isUnfolded = true;
			animationIsForced = immediate;

			if (topView != null) {

				topView.clearAnimation();
				Animation a = getTopViewAnimation();
				a.setDuration(getHalfAnimationTime());
				a.setInterpolator(getInterpolator(InterpolatorType.FirstHalf, animationIsForced));
				a.setAnimationListener(unfoldingFirstHalfListener);
				topView.startAnimation(a);

				// While unfolded, the cover stops taking clicks and focus so that they reach the
				// content.
				topView.setClickable(false);
				topView.setFocusable(false);
			}
			// Inner content is enabled when unfolding starts, not when it ends.
			setInnerCardLayoutEnabled(true);
		}
	}

	/**
	 * Last unfold step: clears the gate and reports completion.
	 */
	public Animation.AnimationListener unfoldingSecondHalfListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
			isAnimating = false;
			if (foldingListener != null)
				foldingListener.done();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	public Animation.AnimationListener unfoldingFirstHalfListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
			// Falls back to the cover when there is no inner face, so one view rotates through
			// both steps.
			View topViewToFold = topInnerView != null ? topInnerView : topView;

			Animation a = getInnerViewAnimation(topViewToFold);
			a.setInterpolator(
					getInterpolator(InterpolatorType.SecondHalf, animationIsForced));
			a.setDuration(getHalfAnimationTime());
			a.setAnimationListener(unfoldingSecondHalfListener);

			// Hides the cover before showing the inner view; when they are the same view, the
			// second call leaves it visible.
			topView.setVisibility(INVISIBLE);
			topViewToFold.setVisibility(VISIBLE);
			if (flapOverlayView != null)
				flapOverlayView.setVisibility(VISIBLE);

			topViewToFold.startAnimation(a);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	public Animation.AnimationListener foldingSecondHalfListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
			// Last fold step: clears the gate, disables the content again and reports completion.
			isAnimating = false;
			setInnerCardLayoutEnabled(false);
			if (foldingListener != null)
				foldingListener.done();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};

	public Animation.AnimationListener foldingFirstHalfListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
			View topViewToFold = topInnerView != null ? topInnerView : topView;

			Animation a = getTopViewAnimation();
			a.setInterpolator(
					getInterpolator(InterpolatorType.FirstHalfReverse, animationIsForced));
			a.setDuration(getHalfAnimationTime());
			a.setAnimationListener(foldingSecondHalfListener);

			// Clearing drops the inner view's fill-after transform before it is hidden.
			topView.clearAnimation();
			topViewToFold.clearAnimation();
			// When the cover is also the inner view, it must stay visible for its own rotation
			// back.
			if (topViewToFold != topView)
				topViewToFold.setVisibility(INVISIBLE);
			if (flapOverlayView != null)
				flapOverlayView.setVisibility(GONE);
			topView.setVisibility(VISIBLE);
			topView.startAnimation(a);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
		}
	};
}
