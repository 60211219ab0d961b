/*
 * Wraps an ImageView in a RelativeLayout that lets the user fit, pinch, pan and turn a picture
 * inside a fixed viewport, and later crops that picture at a larger size. setAttributes must run
 * first: it stores the viewport width and height and builds the ImageView and gesture detectors,
 * and the image setters do nothing until it has. Until an image is set, the view shows a pulsing
 * plus drawable and any touch-up counts as a click. Once an image is set, touches feed the rotate,
 * scale and move detectors, which edit the ImageView's image matrix. When the last active gesture
 * ends, postGesture snaps the turn to a quarter, rescales and repans so the image covers the
 * viewport, and animates into that state. render reads the same matrix to decode only the visible
 * region from the source URI, and getImageInfo/setImageInfo save and restore the matrix.
 */
package com.jalmevel.android.views.imageManipulation;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.jalmevel.android.R;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.views.AnimatedScaleDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * The view is its own touch listener. The fields width and height hold the viewport size from
 * setAttributes, and every fit, clamp and render ratio below is computed against them.
 */
public class TNViewPort extends RelativeLayout implements View.OnTouchListener {
	private ImageView imageView;
	private AnimatedScaleDrawable animatedDrawable;

	private Uri uri;
	private int position;

	/**
	 * Upper bound for the unrotated scale. A pinch step that would pass it is dropped rather than
	 * clamped. For example, at scale 5.0 a factor of 1.2 gives 6.0, so that step is ignored, while
	 * a factor of 1.05 gives 5.25 and is applied.
	 */
	private final float MAX_SCALE_FACTOR = 5.5f;

	private ScaleGestureDetector scaleDetector;
	private RotateGestureDetector rotateDetector;
	private MoveGestureDetector moveDetector;

	/**
	 * Kept only to be handed back by getRenderingAttributes; none of the view's own maths reads
	 * it.
	 */
	private RectF ratios;

	/**
	 * Selects the plus drawable. When it equals the small plus, the small pair of scale dimensions
	 * is used for the pulse.
	 */
	int addImageResId = R.drawable.add_image_plus_small;

	/**
	 * Touch-down and touch-up positions, compared by isClick.
	 */
	private float startX;
	private float startY;
	private float endX;
	private float endY;
	/**
	 * Viewport size in pixels. Fitting, clamping and render all divide by or compare against these
	 * values.
	 */
	private float width;
	private float height;

	/**
	 * Set by each of the four image setters once the ImageView exists. It gates gesture dispatch,
	 * the drag test in isClick, rePanImage on click, and the real render path.
	 */
	private boolean imageAdded = false;
	/**
	 * Set true when any gesture begins and by the two *Info restore setters, and reset to false by
	 * the two *Uri setters. getImageInfo includes a matrix only while this is true.
	 */
	private boolean madeChanges = false;

	/**
	 * One flag per detector that is mid-gesture. Each end callback checks the other two, so
	 * postGesture runs once, from whichever gesture ends last.
	 */
	private boolean isZooming = false;
	private boolean isPanning = false;
	private boolean isRotating = false;

	/**
	 * Once set, every touch-up is reported as a click and is not passed on to the detectors.
	 */
	private boolean clickOnly;

	private TNViewPortClicked callback;
	private TNViewPortOverlayDisplay overlayCallback;

	private ScaleGestureDetector.OnScaleGestureListener scaleListener;
	private RotateGestureDetector.OnRotateGestureListener rotateListener;
	private MoveGestureDetector.OnMoveGestureListener moveListener;

	private String analyticsName;

	private Context context;

	public TNViewPort(Context context) {
		this(context, null);
	}

	/**
	 * Only stores the context. No child views exist until setAttributes calls init.
	 */
	public TNViewPort(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
	}

	// -------------------------------- INITIALISERS ---------------------------------------------------------------------------------------------------//

	private void init() {
		// Runs on every setAttributes call. The listeners are kept across calls, but fresh
		// detectors are built each time.
		setEnabled(true);
		setFocusable(true);
		setClickable(true);

		// The listeners must exist before the detectors are built, because each detector is
		// constructed with its listener. Swapping these two lines would hand null listeners to the
		// detectors on the first call.
		initListeners();
		initDetectors(context);

		// The first call builds the ImageView. Later calls only detach it from its current parent
		// before addView, since a view can have just one parent and adding an attached child
		// throws.
		if (imageView == null) {
			imageView = new ImageView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// -1 is the value of RelativeLayout.TRUE for a verb rule such as CENTER_IN_PARENT.
			params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			imageView.setLayoutParams(params);
			// CENTER_INSIDE keeps the plus drawable centred. Once an image is set, the scale type
			// is switched to MATRIX.
			imageView.setImageDrawable(getAnimatedDrawable());
			imageView.setBackgroundResource(R.drawable.add_image_layout);
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		} else if (imageView.getParent() != null) {
			((RelativeLayout) imageView.getParent()).removeView(imageView);
		}
		addView(imageView);
	}

	private void initDetectors(Context context) {
		scaleDetector = new ScaleGestureDetector(context, scaleListener);
		rotateDetector = new RotateGestureDetector(context, rotateListener);
		moveDetector = new MoveGestureDetector(context, moveListener);
	}

	private void initListeners() {
		setOnTouchListener(this);

		if (scaleListener == null) {
			// Applies each pinch step as a postScale about the gesture focus, in view coordinates.
			scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
				private float pScaleFocusX = 0f;
				private float pScaleFocusY = 0f;

				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					float scaleFactor = detector.getScaleFactor();
					// The scale is read from the unrotated matrix, so a turned image is measured
					// by its real zoom. Returning true even when the step is skipped lets the
					// detector treat the event as handled and measure the next factor from this
					// event, so skipped growth does not pile up.
					if (getImageScale() * scaleFactor <= MAX_SCALE_FACTOR) {
						pScaleFocusX = detector.getFocusX();
						pScaleFocusY = detector.getFocusY();
						Matrix matrix = imageView.getImageMatrix();
						matrix.postScale(scaleFactor, scaleFactor, pScaleFocusX, pScaleFocusY);
						imageView.setImageMatrix(matrix);
					}

					sendValuesToUI();
					return true;
				}

				@Override
				public boolean onScaleBegin(ScaleGestureDetector detector) {
					madeChanges = true;
					isZooming = true;
					return true;
				}

				@Override
				public void onScaleEnd(ScaleGestureDetector detector) {
					// Only the last gesture to finish triggers the snap-and-repan, so corrections
					// never fight a gesture that is still running.
					isZooming = false;
					if (isPanning || isRotating) { return; }
					postGesture();
				}
			};
		}

		if (rotateListener == null) {
			rotateListener = new RotateGestureDetector.OnRotateGestureListener() {
				@Override
				public boolean onRotate(RotateGestureDetector detector) {
					// The detector's delta is negated before use. preRotate turns the image in
					// drawable space about the drawable's centre (intrinsic size halved with
					// integer division, e.g. 1001 gives 500), so the existing scale and pan are
					// applied on top of the turn.
					float rotationRadians = -detector.getRotationDegreesDelta();
					Matrix matrix = imageView.getImageMatrix();
					matrix.preRotate(rotationRadians, imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2);
					imageView.setImageMatrix(matrix);

					return true;
				}

				@Override
				public boolean onRotateBegin(RotateGestureDetector detector) {
					madeChanges = true;
					isRotating = true;
					return true;
				}

				@Override
				public void onRotateEnd(RotateGestureDetector detector) {
					isRotating = false;
					if (isPanning || isZooming) { return; }
					postGesture();
				}
			};
		}

		if (moveListener == null) {
			moveListener = new MoveGestureDetector.OnMoveGestureListener() {
				// Integer.MAX_VALUE marks that no previous focus exists. The first onMove of a
				// gesture only records the focus, and later calls translate by the change: a focus
				// moving from (100,200) to (110,195) gives postTranslate(10,-5).
				private float pX = Integer.MAX_VALUE;
				private float pY = Integer.MAX_VALUE;

				@Override
				public boolean onMove(MoveGestureDetector detector) {
					boolean pxWasSet = false;
					boolean pyWasSet = false;
					if (pX != Integer.MAX_VALUE) {
						pxWasSet = true;
					} else {
						pX = detector.getFocusX();
					}
					if (pY != Integer.MAX_VALUE) {
						pyWasSet = true;
					} else {
						pY = detector.getFocusY();
					}
					if (pxWasSet && pyWasSet) {
						Matrix matrix = imageView.getImageMatrix();
						matrix.postTranslate(detector.getFocusX() - pX, detector.getFocusY() - pY);
						imageView.setImageMatrix(matrix);
						imageView.invalidate();
						pX = detector.getFocusX();
						pY = detector.getFocusY();
						sendValuesToUI();
					}
					return true;
				}

				@Override
				public boolean onMoveBegin(MoveGestureDetector detector) {
					madeChanges = true;
					isPanning = true;
					return true;
				}

				@Override
				public void onMoveEnd(MoveGestureDetector detector) {
					// Resetting the marker stops the next gesture's first move from jumping by the
					// distance back to the old focus.
					pX = Integer.MAX_VALUE;
					pY = Integer.MAX_VALUE;
					isPanning = false;
					if (isZooming || isRotating) { return; }
					postGesture();
				}

				@Override
				public boolean onMoveRealPosition(MotionEvent detector) {
					return true;
				}

				@Override
				public void onMoveEndRealPosition(MotionEvent detector) {

				}
			};
		}
	}

	/**
	 * Wraps the plus drawable so it scales linearly between a minimum and maximum read as floats
	 * from dimension resources (references resolved) over 500 ms, and starts it straight away.
	 */
	private void initiateAnimatedDrawable() {
		animatedDrawable = new AnimatedScaleDrawable(context.getResources().getDrawable(addImageResId));
		animatedDrawable.setInterpolator(new LinearInterpolator());
		animatedDrawable.setInvertTransformation(false);
		TypedValue value = new TypedValue();

		boolean isSmallDrawable = addImageResId == R.drawable.add_image_plus_small;

		getResources().getValue(isSmallDrawable ? R.dimen.plus_scale_small_min : R.dimen.plus_scale_min, value, true);
		float minX = value.getFloat();

		getResources().getValue(isSmallDrawable ? R.dimen.plus_scale_small_max : R.dimen.plus_scale_max, value, true);
		float maxX = value.getFloat();

		animatedDrawable.setFromScale(minX);
		animatedDrawable.setToScale(maxX);
		animatedDrawable.setDuration(500);
		animatedDrawable.start();
	}

	/**
	 * Without an image, every touch-up is a click. With one, it is a click only when the finger
	 * moved at most 8 pixels on each axis: down (100,100) and up (105,92) is a click, but up
	 * (100,109) is not.
	 */
	private boolean isClick() {
		if (!imageAdded) { return true; }
		if (Math.abs(startX - endX) <= 8 && Math.abs(startY - endY) <= 8) {
			// is Click;
			return true;
		}
		return false;
	}

	// -------------------------------- POST MOVE METHODS ---------------------------------------------------------------------------------------------------//

	private void postGesture() {
		// The matrix is copied before and after the corrections because postRotate and rePanImage
		// change the view's matrix in place. animateMatrixChanges then puts the pre copy back and
		// animates towards the post copy.
		Matrix preMatrix = new Matrix();
		preMatrix.set(imageView.getImageMatrix());
		postRotate();
		rePanImage();
		Matrix postMatrix = new Matrix();
		postMatrix.set(imageView.getImageMatrix());
		animateMatrixChanges(preMatrix, postMatrix);
	}

	/**
	 * Snaps the current angle to the nearest multiple of 90 using 45-degree bands on each side.
	 * For example, 100 gives an angleNeeded of -10 and a target of 90, -50 gives -40 and -90, and
	 * 170 gives 10 and 180.
	 */
	private void postRotate() {
		/* to the 0,90,180, 270 multiples */
		float imageRotation = getImageRotation();

		float angleNeeded = 0f;
		float targetRotation = 0f;
		if (Math.abs(imageRotation) < 45f) {
			angleNeeded = -imageRotation;
		} else if (Math.abs(imageRotation) < 135f) {
			if (imageRotation < 0) {
				angleNeeded = (-90f) - imageRotation;
				targetRotation = -90f;
			} else {
				angleNeeded = 90f - imageRotation;
				targetRotation = 90f;
			}
		} else if (Math.abs(imageRotation) < 225f) {
			if (imageRotation < 0) {
				angleNeeded = (-180f) - imageRotation;
				targetRotation = -180f;
			} else {
				angleNeeded = 180f - imageRotation;
				targetRotation = 180f;
			}
		} else if (Math.abs(imageRotation) < 315f) {
			if (imageRotation < 0) {
				angleNeeded = (-270f) - imageRotation;
				targetRotation = -270f;
			} else {
				angleNeeded = 270f - imageRotation;
				targetRotation = 270f;
			}
		} else {
			if (imageRotation < 0) {
				angleNeeded = (-360f) - imageRotation;
				targetRotation = -360f;
			} else {
				angleNeeded = 360f - imageRotation;
				targetRotation = 360f;
			}
		}
		// The snap is applied after the existing transform. The target angle, not a re-measured
		// one, tells reScaleAfterRotate which axes to compare.
		Matrix matrix = imageView.getImageMatrix();
		matrix.postRotate(angleNeeded, imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2);
		imageView.setImageMatrix(matrix);
		reScaleAfterRotate(imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2, targetRotation);
	}

	/**
	 * The rounded angle picks the clamp routine. Each negative quarter shares its routine with its
	 * positive equal (-90 with 270, -270 with 90). Any angle that is not a quarter falls to the
	 * default and is clamped as if unrotated.
	 */
	private void rePanImage() {
		int imageRotation = Math.round(getImageRotation());

		switch (imageRotation) {
			default:
			case 0:
				repanZero();
				break;
			case 90:
				repanNinety();
				break;
			case 180:
				repanOneEighty();
				break;
			case 270:
				repanTwoSeventy();
				break;
			case -90:
				repanTwoSeventy();
				break;
			case -180:
				repanOneEighty();
				break;
			case -270:
				repanNinety();
				break;
		}
		sendValuesToUI();
	}

	/**
	 * Computes the factor that makes the unrotated image cover the viewport on both axes, taking
	 * the larger ratio. With isLandscape false the image sides are swapped, because after a
	 * quarter turn the image width spans the viewport height. Example: viewport 300x400 and image
	 * 250x500 give 1.2 and 0.8, so the image is scaled by 1.2 to 300x600.
	 */
	private void reScale(boolean isLandscape, float pivotX, float pivotY) {
		float imageWidth = getImageWidth();
		float imageHeight = getImageHeight();

		float imageScaleWidth;
		float imageScaleHeight;
		if (isLandscape) {
			imageScaleWidth = width / imageWidth;
			imageScaleHeight = height / imageHeight;
		} else {
			imageScaleHeight = height / imageWidth;
			imageScaleWidth = width / imageHeight;
		}
		float minScale = Math.max(imageScaleWidth, imageScaleHeight);

		// Only scale up, never down
		if (minScale > 1) {
			Matrix matrix = imageView.getImageMatrix();
			matrix.postScale(minScale, minScale, pivotX, pivotY);
			imageView.setImageMatrix(matrix);
		}
	}

	/**
	 * The angle is rounded for the switch. Half and full turns compare the sides directly, while
	 * quarter turns compare them crossed. reScale runs only when at least one side falls short.
	 */
	private void reScaleAfterRotate(float pivotX, float pivotY, float targetRotation) {
		float imageWidth = getImageWidth();
		float imageHeight = getImageHeight();

		// Round for switch ?
		int roundRotation = Math.round(targetRotation);
		switch (roundRotation) {
			case 0:
			case 180:
			case 360:
			case -180:
			case -360:
				if (imageHeight < height || imageWidth < width) {
					reScale(true, pivotX, pivotY);
				}
				break;
			case 270:
			case -270:
			case 90:
			case -90:
				if (imageHeight < width || imageWidth < height) {
					reScale(false, pivotX, pivotY);
				}
				break;
		}
	}

	/**
	 * With no turn, the translation is the image's top-left corner. Each axis is clamped so the
	 * left edge is at most 0 and the right edge at least the viewport edge. Example: width 300 and
	 * imageWidth 400 allow panX from -100 to 0, so 20 gives dx -20 and -150 gives dx 50.
	 */
	private void repanZero() {
		float dx = 0f;
		float dy = 0f;
		boolean shouldCorrectPan = false;
		float xTranslation = getPanX();
		float yTranslation = getPanY();
		if (xTranslation > 0) {
			dx = -xTranslation;
			shouldCorrectPan = true;
		} else if (xTranslation < width - getImageWidth()) {
			dx = width - getImageWidth() - xTranslation;
			shouldCorrectPan = true;
		}
		if (yTranslation > 0) {
			dy = -yTranslation;
			shouldCorrectPan = true;
		} else if (yTranslation < height - getImageHeight()) {
			dy = height - getImageHeight() - yTranslation;
			shouldCorrectPan = true;
		}
		if (shouldCorrectPan) {
			Matrix matrix = imageView.getImageMatrix();
			matrix.postTranslate(dx, dy);
			imageView.setImageMatrix(matrix);
			imageView.invalidate();
		}
	}

	/**
	 * After a 90-degree turn, the drawable origin that the translation places sits at the shown
	 * image's top-right corner, and the shown width is the scaled height. So x must lie between
	 * width and getImageHeight(), while y keeps the unrotated top and bottom limits.
	 */
	private void repanNinety() {
		float dx = 0f;
		float dy = 0f;
		boolean shouldCorrectPan = false;
		float xTranslation = getPanX();
		float yTranslation = getPanY();
		if (xTranslation < width) {
			shouldCorrectPan = true;
			dx = width - xTranslation;
		} else if (xTranslation > getImageHeight()) {
			shouldCorrectPan = true;
			dx = getImageHeight() - xTranslation;
		}
		if (yTranslation > 0) {
			dy = -yTranslation;
			shouldCorrectPan = true;
		} else if (yTranslation < height - getImageWidth()) {
			dy = height - getImageWidth() - yTranslation;
			shouldCorrectPan = true;
		}
		if (shouldCorrectPan) {
			Matrix matrix = imageView.getImageMatrix();
			matrix.postTranslate(dx, dy);
			imageView.setImageMatrix(matrix);
		}
	}

	/**
	 * After a 270-degree turn, the drawable origin sits at the shown image's bottom-left corner.
	 * So x is clamped between width - getImageHeight() and 0, and y between height and
	 * getImageWidth().
	 */
	private void repanTwoSeventy() {
		float dx;
		float dy;
		boolean shouldCorrectPan = false;
		float xTranslation = getPanX();
		float yTranslation = getPanY();
		if (xTranslation > 0) {
			shouldCorrectPan = true;
			dx = -xTranslation;
		} else if (xTranslation < width - getImageHeight()) {
			dx = width - getImageHeight() - xTranslation;
			shouldCorrectPan = true;
		} else {
			dx = 0;
		}
		if (yTranslation > getImageWidth()) {
			dy = getImageWidth() - yTranslation;
			shouldCorrectPan = true;
		} else if (yTranslation < height) {
			dy = height - yTranslation;
			shouldCorrectPan = true;
		} else {
			dy = 0;
		}
		if (shouldCorrectPan) {
			Matrix matrix = imageView.getImageMatrix();
			matrix.postTranslate(dx, dy);
			imageView.setImageMatrix(matrix);
		}
	}

	/**
	 * After a half turn, the drawable origin sits at the shown image's bottom-right corner. So x
	 * must lie between width and getImageWidth(), and y between height and getImageHeight().
	 */
	private void repanOneEighty() {
		float dx;
		float dy;
		boolean shouldCorrectPan = false;
		float xTranslation = getPanX();
		float yTranslation = getPanY();
		if (xTranslation > getImageWidth()) {
			shouldCorrectPan = true;
			dx = getImageWidth() - xTranslation;
		} else if (xTranslation < width) {
			dx = width - xTranslation;
			shouldCorrectPan = true;
		} else {
			dx = 0;
		}
		if (yTranslation < height) {
			dy = height - yTranslation;
			shouldCorrectPan = true;
		} else if (yTranslation > getImageHeight()) {
			dy = getImageHeight() - yTranslation;
			shouldCorrectPan = true;
		} else {
			dy = 0;
		}
		if (shouldCorrectPan) {
			Matrix matrix = imageView.getImageMatrix();
			matrix.postTranslate(dx, dy);
			imageView.setImageMatrix(matrix);
		}
	}

	// -------------------------------- POST MOVE VALUES ---------------------------------------------------------------------------------------------------//

	private float getImageWidth() {
		// Scaled width along the drawable's own x axis, whatever the turn. The repan and render
		// code swap sides themselves at quarter turns.
		if (imageView == null) { return 0f; }
		Matrix matrix = getUnrotatedMatrix();
		if (matrix == null) { return 0f; }
		float f[] = new float[9];
		matrix.getValues(f);
		return f[Matrix.MSCALE_X] * imageView.getDrawable().getIntrinsicWidth();
	}

	private float getImageHeight() {
		// Scaled height along the drawable's own y axis, matching getImageWidth.
		if (imageView == null) { return 0f; }
		Matrix matrix = getUnrotatedMatrix();
		if (matrix == null) { return 0f; }
		float f[] = new float[9];
		matrix.getValues(f);
		return f[Matrix.MSCALE_Y] * imageView.getDrawable().getIntrinsicHeight();
	}

	private float getPanX() {
		// preRotate without a pivot multiplies on the right, which leaves the translation column
		// unchanged. So this is the raw matrix translation, the view position of the drawable
		// origin.
		if (imageView == null) { return 0f; }
		Matrix matrix = getUnrotatedMatrix();
		if (matrix == null) { return 0f; }
		float f[] = new float[9];
		matrix.getValues(f);
		return f[Matrix.MTRANS_X];
	}

	private float getPanY() {
		if (imageView == null) { return 0f; }
		Matrix matrix = getUnrotatedMatrix();
		if (matrix == null) { return 0f; }
		float f[] = new float[9];
		matrix.getValues(f);
		return f[Matrix.MTRANS_Y];
	}

	private float getImageScale() {
		// After the turn is removed, the skew term is about zero, so this is the uniform scale.
		// Without an ImageView it returns 1, so a scale check still passes.
		if (imageView == null) { return 1.0f; }
		Matrix matrix = getUnrotatedMatrix();
		if (matrix == null) { return 0f; }
		float f[] = new float[9];
		matrix.getValues(f);
		return (float) Math.sqrt(f[Matrix.MSCALE_X] * f[Matrix.MSCALE_X] + f[Matrix.MSKEW_Y] * f[Matrix.MSKEW_Y]);
	}

	/**
	 * Gives degrees between -180 and 180, positive clockwise on screen. A 90-degree turn has
	 * scaleX 0 and a negative skewX, so atan2 gives -90 and the negation makes it 90.
	 */
	private float getImageRotation() {
		if (imageView == null) { return 0f; }
		Matrix matrix = imageView.getImageMatrix();
		float f[] = new float[9];
		matrix.getValues(f);
		float rotation = (float) (-Math.atan2(f[Matrix.MSKEW_X], f[Matrix.MSCALE_X]) * (180 / Math.PI));
		return rotation;
	}

	// -------------------------------- ANIMATING METHODS ---------------------------------------------------------------------------------------------------//

	private void animateMatrixChanges(Matrix preMatrix, final Matrix postMatrix) {
		// The nine matrix entries are blended linearly by the animated fraction: a pan of 20
		// moving to 0 reads 10 at halfway. The view is reset to the pre matrix first so the
		// animation starts where the gesture left the image.
		final float[] pre = new float[9];
		final float[] post = new float[9];
		preMatrix.getValues(pre);
		postMatrix.getValues(post);
		imageView.setImageMatrix(preMatrix);
		imageView.invalidate();
		ValueAnimator va = ValueAnimator.ofFloat(0, 1);
		va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				Matrix newMatrix = new Matrix();
				// On the final frame the exact target matrix is used instead of a blend, so the
				// image ends with no rounding drift.
				if ((Float) animation.getAnimatedValue() == 1) {
					newMatrix = postMatrix;
				} else {
					newMatrix.setValues(new float[] { pre[0] + ((post[0] - pre[0]) * (Float) animation.getAnimatedValue()),
							pre[1] + ((post[1] - pre[1]) * (Float) animation.getAnimatedValue()),
							pre[2] + ((post[2] - pre[2]) * (Float) animation.getAnimatedValue()),
							pre[3] + ((post[3] - pre[3]) * (Float) animation.getAnimatedValue()),
							pre[4] + ((post[4] - pre[4]) * (Float) animation.getAnimatedValue()),
							pre[5] + ((post[5] - pre[5]) * (Float) animation.getAnimatedValue()),
							pre[6] + ((post[6] - pre[6]) * (Float) animation.getAnimatedValue()),
							pre[7] + ((post[7] - pre[7]) * (Float) animation.getAnimatedValue()),
							pre[8] + ((post[8] - pre[8]) * (Float) animation.getAnimatedValue())
					});
				}
				imageView.setImageMatrix(newMatrix);
				imageView.invalidate();
			}
		});
		va.setInterpolator(new AccelerateDecelerateInterpolator());
		va.setDuration(200);
		va.start();
	}

	/**
	 * Works on a copy so the view's matrix is never changed. Turning back by the measured angle
	 * leaves the plain scale and translation.
	 */
	private Matrix getUnrotatedMatrix() {
		if (imageView == null) { return null; }
		Matrix matrix = new Matrix(imageView.getImageMatrix());
		float f[] = new float[9];
		imageView.getImageMatrix().getValues(f);
		// Calculate the degrees of rotation
		float rotation = (float) (-Math.atan2(f[Matrix.MSKEW_X], f[Matrix.MSCALE_X]) * (180 / Math.PI));

		if (rotation == 0) { return matrix; }

		matrix.preRotate(-rotation);
		return matrix;
	}

	// -------------------------------- PUBLIC METHODS ---------------------------------------------------------------------------------------------------//

	public void setAttributes(float width, float height, RectF ratios) {
		// Stores the viewport size before init, because every later fit and clamp reads width and
		// height.
		this.width = width;
		this.height = height;
		this.ratios = ratios;
		init();
	}

	/**
	 * With no image, freezes the plus at the small minimum scale (from and to are equal, over 1
	 * ms) on the selected background. The overlay is shown in every case, with or without an
	 * image.
	 */
	public void setSelectedDrawable() {
		if (!imageAdded) {
			if (animatedDrawable == null) {
				initiateAnimatedDrawable();
			}

			TypedValue value = new TypedValue();

			getResources().getValue(R.dimen.plus_scale_small_min, value, true);
			float minX = value.getFloat();

			animatedDrawable.setFromScale(minX);
			animatedDrawable.setToScale(minX);
			animatedDrawable.setDuration(1);
			imageView.setImageDrawable(animatedDrawable);
			imageView.setBackgroundResource(R.drawable.background_postcard_selected);
		}

		if (overlayCallback != null) {
			overlayCallback.showOverlay(this);
		}
	}

	/**
	 * Restores the pulse range for the current plus drawable and the default background, then
	 * hides the overlay.
	 */
	public void setPulsatingDrawable() {
		if (!imageAdded) {
			if (animatedDrawable == null) {
				initiateAnimatedDrawable();
			}
			TypedValue value = new TypedValue();

			boolean isSmallDrawable = addImageResId == R.drawable.add_image_plus_small;

			getResources().getValue(isSmallDrawable ? R.dimen.plus_scale_small_min : R.dimen.plus_scale_min, value, true);
			float minX = value.getFloat();

			getResources().getValue(isSmallDrawable ? R.dimen.plus_scale_small_max : R.dimen.plus_scale_max, value, true);
			float maxX = value.getFloat();

			animatedDrawable.setFromScale(minX);
			animatedDrawable.setToScale(maxX);
			animatedDrawable.setDuration(500);
			imageView.setImageDrawable(animatedDrawable);
			imageView.setBackgroundResource(R.drawable.add_image_layout);
		}
		if (overlayCallback != null) {
			overlayCallback.hideOverlay();
		}
	}

	/**
	 * Nothing in this class clears the flag once set.
	 */
	public void setClickOnly() {
		clickOnly = true;
	}

	public void setOverlayCallback(TNViewPortOverlayDisplay listener) {
		this.overlayCallback = listener;
	}

	/**
	 * Creates and starts the animated plus on first use.
	 */
	public Drawable getAnimatedDrawable() {
		if (animatedDrawable == null) {
			initiateAnimatedDrawable();
		}

		return animatedDrawable;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public RectF getRenderingAttributes() {
		return ratios;
	}

	public boolean hasImage() {
		return imageAdded;
	}

	// -------------------------------- IMAGE METHODS ---------------------------------------------------------------------------------------------------//

	public void setImageUri(Uri uri, String analyticsName) {

		// The name is stored even when the ImageView does not exist yet.
		this.analyticsName = analyticsName;

		if (imageView != null) {
			// A fresh image counts as unedited, so getImageInfo returns a null matrix for it until
			// a gesture begins.
			madeChanges = false;

			// Clears the previous image's transform before the new bitmap is fitted.
			imageView.getImageMatrix().reset();

			imageView.setImageBitmap(ImageUtils.downscaleImage(context, uri, true));
			this.uri = uri;

			imageAdded = true;

			// The image matrix is used only in MATRIX scale type; in the others the ImageView
			// computes its own.
			imageView.setScaleType(ImageView.ScaleType.MATRIX);

			int imageWidth = imageView.getDrawable().getIntrinsicWidth();
			int imageHeight = imageView.getDrawable().getIntrinsicHeight();

			/* for a portrait image, scale to portrait otherwise max it out. */
			float minScaleFactor;
			// Takes the larger ratio so the image covers the viewport and is centred, with the
			// overflow split evenly. Example: viewport 300x400 and bitmap 600x600 give 0.667
			// against 0.5, so the bitmap is drawn 400x400 at left -50, top 0.
			if ((height / imageHeight) >= (width / imageWidth)) {
				minScaleFactor = height / imageHeight;
			} else {
				minScaleFactor = width / imageWidth;
			}

			float scaledWidth = minScaleFactor * imageWidth;
			float left = (width - scaledWidth) / 2;
			float scaledHeight = minScaleFactor * imageHeight;
			float top = (height - scaledHeight) / 2;

			Matrix matrix = imageView.getImageMatrix();
			matrix.setRectToRect(new RectF(0, 0, imageWidth, imageHeight), new RectF(left, top, left + scaledWidth, top + scaledHeight), Matrix.ScaleToFit.CENTER);
			imageView.setImageMatrix(matrix);
			imageView.invalidate();

			imageView.requestLayout();
			// Fades the new image in from 30% alpha over 300 ms.
			ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1).setDuration(300).start();

			sendValuesToUI();
		}
	}

	/**
	 * Restores a state saved by getImageInfo. info.matrix must not be null, and getImageInfo
	 * supplies one only after a change. madeChanges is set so a later getImageInfo returns a
	 * matrix again.
	 */
	public void setImageInfo(final ViewPortImageInfo info) {
		analyticsName = info.gaName;

		if (imageView != null) {
			madeChanges = true;

			imageView.getImageMatrix().reset();

			imageView.setImageBitmap(ImageUtils.downscaleImageWithoutEXIF(context, info.uri, true));
			uri = info.uri;

			imageAdded = true;

			imageView.setScaleType(ImageView.ScaleType.MATRIX);

			int imageWidth = imageView.getDrawable().getIntrinsicWidth();
			int imageHeight = imageView.getDrawable().getIntrinsicHeight();

			// for a portrait image, scale to portrait otherwise max it out.

			float f[] = new float[9];
			info.matrix.getValues(f);
			// Calculate the degrees of rotation
			int rotation = (int) Math.round(-Math.atan2(f[Matrix.MSKEW_X], f[Matrix.MSCALE_X]) * (180 / Math.PI));

			if (rotation != 0) {
				// A copy is turned back, so the caller's info.matrix keeps its turn. Taking the
				// turn out leaves f holding the plain scale and pan.
				Matrix unrotated = new Matrix(info.matrix);
				unrotated.preRotate(-rotation);
				unrotated.getValues(f);
			}

			float minScaleFactor;

			// Half and full turns cover with the sides as they are, while quarter turns cover with
			// the sides crossed. Any angle not listed, such as 45, takes the crossed branch.
			switch (rotation) {
				case 0:
				case 180:
				case 360:
				case -360:
				case -180:
					minScaleFactor = Math.max(height / imageHeight, width / imageWidth);
					break;
				case 270:
				case 90:
				case -90:
				case -270:
				default:
					minScaleFactor = Math.max(height / imageWidth, width / imageHeight);
			}

			// The saved scale is used unless the cover scale is larger, so a restored image never
			// leaves a gap. Saved 0.8 against cover 0.667 keeps 0.8.
			float scaleAmount = (float) Math.sqrt(f[Matrix.MSCALE_X] * f[Matrix.MSCALE_X] + f[Matrix.MSKEW_Y] * f[Matrix.MSKEW_Y]);

			Matrix matrix = imageView.getImageMatrix();
			if (minScaleFactor > scaleAmount) {
				matrix.postScale(minScaleFactor, minScaleFactor);
			} else {
				matrix.postScale(scaleAmount, scaleAmount);
			}

			// rotate after scaling.
			if (rotation != 0) {
				matrix.preRotate(rotation, imageView.getDrawable()
				                                    .getIntrinsicWidth() / 2, imageView.getDrawable()
				                                                                       .getIntrinsicHeight() / 2);
			}
			// Read from the unrotated values, which share the raw translation, so these are the
			// saved pan.
			final float panX = f[Matrix.MTRANS_X];
			final float panY = f[Matrix.MTRANS_Y];
			imageView.setImageMatrix(matrix);
			imageView.invalidate();
			sendValuesToUI();

			// delayed pan fix.
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					float tX = getPanX();
					float tY = getPanY();

					Matrix m = imageView.getImageMatrix();
					m.postTranslate(panX - tX, panY - tY);

					imageView.setImageMatrix(m);
					imageView.invalidate();
					rePanImage();
				}
			}, 50);
		}
	}

	/**
	 * Same fit as setImageUri, but the bitmap is decoded with downscaleImageWithoutEXIF and a
	 * false flag.
	 */
	public void setStampUri(Uri uri, String analyticsName) {

		this.analyticsName = analyticsName;

		if (imageView != null) {
			madeChanges = false;

			imageView.getImageMatrix().reset();

			imageView.setImageBitmap(ImageUtils.downscaleImageWithoutEXIF(context, uri, false));
			this.uri = uri;

			imageAdded = true;

			imageView.setScaleType(ImageView.ScaleType.MATRIX);

			int imageWidth = imageView.getDrawable().getIntrinsicWidth();
			int imageHeight = imageView.getDrawable().getIntrinsicHeight();

			/* for a portrait image, scale to portrait otherwise max it out. */
			float minScaleFactor;
			if ((height / imageHeight) >= (width / imageWidth)) {
				minScaleFactor = height / imageHeight;
			} else {
				minScaleFactor = width / imageWidth;
			}

			float scaledWidth = minScaleFactor * imageWidth;
			float left = (width - scaledWidth) / 2;
			float scaledHeight = minScaleFactor * imageHeight;
			float top = (height - scaledHeight) / 2;

			Matrix matrix = imageView.getImageMatrix();
			matrix.setRectToRect(new RectF(0, 0, imageWidth, imageHeight), new RectF(left, top, left + scaledWidth, top + scaledHeight), Matrix.ScaleToFit.CENTER);
			imageView.setImageMatrix(matrix);
			imageView.invalidate();

			imageView.requestLayout();
			ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1).setDuration(300).start();

			sendValuesToUI();
		}
	}

	/**
	 * Restores a stamp the same way setImageInfo restores an image, decoding with the false flag
	 * used for stamps.
	 */
	public void setStampInfo(final ViewPortImageInfo info) {
		analyticsName = info.gaName;

		if (imageView != null) {
			madeChanges = true;

			imageView.getImageMatrix().reset();

			imageView.setImageBitmap(ImageUtils.downscaleImageWithoutEXIF(context, info.uri, false));
			uri = info.uri;

			imageAdded = true;

			imageView.setScaleType(ImageView.ScaleType.MATRIX);

			int imageWidth = imageView.getDrawable().getIntrinsicWidth();
			int imageHeight = imageView.getDrawable().getIntrinsicHeight();

			// for a portrait image, scale to portrait otherwise max it out.

			float f[] = new float[9];
			info.matrix.getValues(f);
			// Calculate the degrees of rotation
			int rotation = (int) Math.round(-Math.atan2(f[Matrix.MSKEW_X], f[Matrix.MSCALE_X]) * (180 / Math.PI));

			if (rotation != 0) {
				info.matrix.preRotate(-rotation);
				info.matrix.getValues(f);
			}

			float minScaleFactor;

			switch (rotation) {
				case 0:
				case 180:
				case 360:
				case -360:
				case -180:
					minScaleFactor = Math.max(height / imageHeight, width / imageWidth);
					break;
				case 270:
				case 90:
				case -90:
				case -270:
				default:
					minScaleFactor = Math.max(height / imageWidth, width / imageHeight);
			}

			float scaleAmount = (float) Math.sqrt(f[Matrix.MSCALE_X] * f[Matrix.MSCALE_X] + f[Matrix.MSKEW_Y] * f[Matrix.MSKEW_Y]);

			Matrix matrix = imageView.getImageMatrix();
			if (minScaleFactor > scaleAmount) {
				matrix.postScale(minScaleFactor, minScaleFactor);
			} else {
				matrix.postScale(scaleAmount, scaleAmount);
			}

			// rotate after scaling.
			if (rotation != 0) {
				matrix.preRotate(rotation, imageView.getDrawable()
				                                    .getIntrinsicWidth() / 2, imageView.getDrawable()
				                                                                       .getIntrinsicHeight() / 2);
			}
			final float panX = f[Matrix.MTRANS_X];
			final float panY = f[Matrix.MTRANS_Y];
			imageView.setImageMatrix(matrix);
			imageView.invalidate();
			sendValuesToUI();

			// delayed pan fix.
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					float tX = getPanX();
					float tY = getPanY();

					Matrix m = imageView.getImageMatrix();
					m.postTranslate(panX - tX, panY - tY);

					imageView.setImageMatrix(m);
					imageView.invalidate();
					rePanImage();
				}
			}, 50);
		}
	}

	/**
	 * Stretches the bitmap to the exact target size with separate x and y ratios, so the aspect
	 * may change. A 200x100 bitmap drawn into 400x400 gets ratioX 2 and ratioY 4. Any rotation is
	 * applied about the bitmap origin before the scale.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmapToScale, int viewPortWidth, int viewPortHeight, float rotation) {
		// create a new bitmap from scratch that we'll draw into
		Bitmap scaledBitmap = Bitmap.createBitmap(viewPortWidth, viewPortHeight, Bitmap.Config.ARGB_8888);

		float ratioX = (float) viewPortWidth / bitmapToScale.getWidth();
		float ratioY = (float) viewPortHeight / bitmapToScale.getHeight();
		Matrix matrix = new Matrix();
		matrix.setScale(ratioX, ratioY, 0, 0);
		if (rotation != 0) {
			matrix.preRotate(rotation);
		}

		Canvas canvas = new Canvas(scaledBitmap);
		canvas.setMatrix(matrix);
		canvas.drawBitmap(bitmapToScale, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
		return scaledBitmap;
	}

	// -------------------------------- RENDERING ---------------------------------------------------------------------------------------------------//

	public Bitmap render(float finalViewPortWidth, float finalViewPortHeight) {
		// Without an image, a plain coloured fill of the requested size is returned instead.
		if (!imageAdded) { return defaultRender(finalViewPortWidth, finalViewPortHeight); }
		try {
			Bitmap result;
			// Both axes use the width ratio, so the final size is expected to keep the viewport's
			// aspect. Viewport 300 and final 1200 give a ratio of 4, so a pan of -50 becomes -200.
			float ratio = finalViewPortWidth / width;
			float tX = getPanX() * ratio;
			float tY = getPanY() * ratio;

			float imageWidth = getImageWidth() * ratio;
			float imageHeight = getImageHeight() * ratio;

			// The crop rectangle is built in the unrotated image's axes at final scale. At quarter
			// turns the x and y pans swap roles, and the origin corner decides which side the
			// viewport size is subtracted from.
			int rot = Math.round(getImageRotation());
			Rect region;

			BitmapFactory.Options options = new BitmapFactory.Options();

			switch (rot) {
				case 0:
					region = new Rect(Math.abs(Math.round(tX)), Math.abs(Math.round(tY)), Math.abs(Math.round(tX)) + Math.round(finalViewPortWidth), Math.abs(Math
							.round(tY)) +
                                                                                                                                                               Math.round(finalViewPortHeight));
					options.outWidth = Math.round(imageWidth);
					options.outHeight = Math.round(imageHeight);
					break;
				case -90:
				case 270:
					region = new Rect(Math.abs(Math.round(tY)) - Math.round(finalViewPortHeight), Math.abs(Math.round(tX)), Math.abs(Math.round(tY)), Math.abs(Math.round
							(tX)) + Math.round(finalViewPortWidth));
					options.outHeight = Math.round(imageWidth);
					options.outWidth = Math.round(imageHeight);
					break;
				case 90:
				case -270:
					region = new Rect(Math.abs(Math.round(tY)), Math.abs(Math.round(tX)) - (int) finalViewPortWidth, Math.abs(Math.round(tY)) + Math.round
							(finalViewPortHeight), Math.abs(Math.round(tX)));
					options.outHeight = Math.round(imageWidth);
					options.outWidth = Math.round(imageHeight);
					break;
				case 180:
				case -180:
					region = new Rect(Math.abs(Math.round(tX)) - Math.round(finalViewPortWidth), Math.abs(Math.round(tY)) - Math.round(finalViewPortHeight), Math
							.abs(Math.round(tX)), Math.abs(Math.round(tY)));
					options.outHeight = Math.round(imageHeight);
					options.outWidth = Math.round(imageWidth);
					break;
				default:
					region = new Rect(Math.abs(Math.round(tX)), Math.abs(Math.round(tY)), Math.abs(Math.round(tX)) + Math.round(finalViewPortWidth), Math.abs(Math
							.round(tY)) +
                                                                                                                                                               Math.round(finalViewPortHeight));
					options.outHeight = Math.round(imageHeight);
					options.outWidth = Math.round(imageWidth);
					break;
			}

			// The ratio of the source's reported width to the scaled image width maps the crop
			// into source pixels. Source 4000 and imageWidth 2000 give 2, so a region left of 200
			// becomes 400.
			final float screenSize = ImageUtils.getBitmapOptions(context, uri).outWidth;

			final float difference = screenSize / imageWidth;

			Rect scaledRegion = new Rect(Math.round(region.left * difference), Math.round(region.top * difference), Math.round(region.right * difference),
					Math.round(region.bottom * difference));

			Bitmap bitmap;

			try {
				// Only the visible region of the source is decoded. The decoder and the stream are
				// released in finally blocks even when decoding throws.
				InputStream is = ImageUtils.openImageStream(context, uri.toString());
				try {
					BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(is, false);
					try {
						bitmap = decoder.decodeRegion(scaledRegion, options);
					} finally {
						decoder.recycle();
					}
				} finally {
					is.close();
				}
			} catch (IOException ioException) {
				ioException.printStackTrace();

				bitmap = ImageUtils.downscaleImageWithoutEXIF(context, uri, false);

				if (bitmap != null) {
					int cropWidth = scaledRegion.width();
					int cropHeight = scaledRegion.height();
					if (scaledRegion.left + scaledRegion.width() > bitmap.getWidth()) {
						cropWidth = bitmap.getWidth() - scaledRegion.left;
					}
					if (scaledRegion.top + scaledRegion.height() > bitmap.getHeight()) {
						cropHeight = bitmap.getHeight() - scaledRegion.top;
					}
					bitmap = Bitmap.createBitmap(bitmap, scaledRegion.left, scaledRegion.top, cropWidth, cropHeight);
				}
				if (bitmap == null) {
					return null;
				}
			}

			// Turns the crop by the snapped angle and scales it by the inverse of the mapping
			// ratio. imageWidth 2000 over source 4000 gives 0.5. createBitmap places the turned
			// result in positive coordinates, so it can be drawn at the origin.
			Matrix matrix = new Matrix();
			matrix.preRotate(rot);
			float scaleFactor = imageWidth / screenSize;
			matrix.postScale(scaleFactor, scaleFactor);
			Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			bitmap = rotatedBitmap;

			// The output has the final size on a white fill. Any area the crop does not reach
			// stays white.
			result = Bitmap.createBitmap((int) finalViewPortWidth, (int) finalViewPortHeight, ImageUtils.BITMAP_CONFIG);
			Canvas canvas = new Canvas(result);
			Paint p = new Paint();
			p.setColor(Color.WHITE);
			p.setStyle(Paint.Style.FILL);
			canvas.drawPaint(p);
			canvas.drawBitmap(bitmap, 0, 0, p);
			return result;
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			return null;
		}
	}

	/**
	 * Used when no image is set. It fills the requested size with the lightBlue colour resource
	 * and returns null if memory runs out.
	 */
	public Bitmap defaultRender(float finalViewPortWidth, float finalViewPortHeight) {
		try {
			Bitmap result;
			result = Bitmap.createBitmap((int) finalViewPortWidth, (int) finalViewPortHeight, ImageUtils.BITMAP_CONFIG);
			Canvas canvas = new Canvas(result);
			Paint p = new Paint();
			p.setColor(context.getResources().getColor(R.color.lightBlue));
			p.setStyle(Paint.Style.FILL);
			canvas.drawPaint(p);
			return result;
		} catch (OutOfMemoryError error) {
			error.printStackTrace();
			return null;
		}
	}

	// -------------------------------- MISC METHODS ---------------------------------------------------------------------------------------------------//

	public boolean didMakeChanges() {
		return madeChanges;
	}

	// -------------------------------- MANAGING TOUCH ---------------------------------------------------------------------------------------------------//

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// getAction() carries the pointer index for extra fingers, so only the first finger down
		// and the last finger up match here. Every other action goes straight to the detectors.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				startX = event.getX();
				startY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				setPressed(false);
				endX = event.getX();
				endY = event.getY();

				// A click notifies the callback and, with an image, clamps the pan. The early
				// return means the detectors never receive this up event.
				if (isClick() || clickOnly) {
					if (callback != null) {
						callback.onViewPortClicked(this);
					}
					if (imageAdded) {
						rePanImage();
					}

					return true;
				}
				break;
		}
		// The detectors only see events once an image exists. Each of the three gets the same
		// event every time.
		if (imageAdded) {
			rotateDetector.onTouchEvent(event);
			scaleDetector.onTouchEvent(event);
			moveDetector.onTouchEvent(event);
		}
		// Returning true on the down event keeps the rest of the gesture coming to this view.
		return true;
	}

	public void setCallback(TNViewPortClicked callback) {
		this.callback = callback;
	}

	private void sendValuesToUI() {
	}

	/**
	 * Called from onTouch with this view whenever a touch-up counts as a click.
	 */
	public interface TNViewPortClicked {
		void onViewPortClicked(TNViewPort viewPort);
	}

	/**
	 * showOverlay is called from setSelectedDrawable with this view, and hideOverlay from
	 * setPulsatingDrawable.
	 */
	public interface TNViewPortOverlayDisplay {
		void showOverlay(TNViewPort source);

		void hideOverlay();
	}

	/**
	 * The matrix is a copy, and only present when an image exists and has been changed; otherwise
	 * it is null. position is left at its default of 0 by this constructor.
	 */
	public ViewPortImageInfo getImageInfo() {
		return new ViewPortImageInfo(imageView != null && imageAdded && madeChanges ? new Matrix(imageView.getImageMatrix()) : null, uri, analyticsName);
	}

	/**
	 * Mutable holder passed from getImageInfo to setImageInfo or setStampInfo; gaName takes the
	 * view's analyticsName.
	 */
	public static class ViewPortImageInfo {
		public Matrix matrix;
		public Uri uri;
		public int position;
		public String gaName;

		public ViewPortImageInfo(Matrix matrix, Uri uri, String gaName) {
			this.matrix = matrix;
			this.uri = uri;
			this.gaName = gaName;
		}
	}
}
