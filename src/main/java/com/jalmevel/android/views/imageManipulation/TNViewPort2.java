/*
 * Shows either a pulsing "add image" placeholder or a user photo inside a fixed-size viewport,
 * where the photo is placed and edited through the ImageView's image matrix. Pinch, twist and drag
 * gestures each change that matrix directly while the finger is down. When the last active gesture
 * ends, postGesture snaps the rotation to the nearest quarter turn, enlarges the photo so it
 * covers the viewport, and pans its edges back over the viewport. It then animates from the raw
 * gesture matrix to the corrected one and stores the result in the bound TNImage through the
 * adjusted listener. setDimensions must run first, because it builds the ImageView and the
 * detectors that setImage and onTouch rely on.
 */
package com.jalmevel.android.views.imageManipulation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import com.jalmevel.android.views.AnimatedScaleDrawable;

/**
 * Acts as its own touch listener, and answers ImageDetailsProvider with the drawable's intrinsic
 * size and the viewport size given to setDimensions.
 */
public class TNViewPort2 extends RelativeLayout implements View.OnTouchListener, ImageDetailsProvider {

    /**
     * Called on ACTION_UP when isClick accepts the touch, before any re-pan of the image.
     */
    public interface OnViewportClickedListener {
        void onViewportClicked(TNViewPort2 viewPort2);
    }

    /**
     * Receives the bound TNImage after its matrix has been stored: when a new image is fitted,
     * when a settle animation ends, or on the first delayed restore after init.
     */
    public interface OnViewportAdjustedListener {
        void onViewportAdjusted(TNImage image);
    }

    public interface ViewPortClickable {
        void clickNextEmptyViewPort();
    }

    /**
     * Built by initDetectors from the listeners below, so initListeners must run first or the
     * detectors would hold null listeners.
     */
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;
    private MoveGestureDetector moveDetector;

    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private RotateGestureDetector.OnRotateGestureListener rotateListener;
    private MoveGestureDetector.OnMoveGestureListener moveListener;

    /**
     * Created lazily by initiateAnimatedDrawable and shown as the placeholder until a bitmap is
     * set.
     */
    private AnimatedScaleDrawable animatedDrawable;

    /**
     * Upper bound on the matrix scale. A pinch step whose result would pass it is dropped whole
     * for that event rather than clamped.
     */
    private final float MAX_SCALE_FACTOR = 5.5f;

    private ImageView imageView;

    /**
     * Viewport size in pixels, set only by setDimensions. All fit and pan maths use these rather
     * than the view's measured size.
     */
    private float width;
    private float height;

    private OnViewportClickedListener clickedListener;
    private OnViewportAdjustedListener adjustedListener;

    /**
     * Touch-down and touch-up positions, compared by isClick.
     */
    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /**
     * Chooses both the placeholder drawable and which pair of dimen resources gives its pulse
     * range.
     */
    int addImageResId = R.drawable.add_image_plus_small;

    /**
     * Becomes true once a bitmap is set; it enables gesture handling and the 8-pixel click test,
     * and stops the placeholder setters from acting.
     */
    private boolean imageAdded = false;
    /**
     * Cleared in init, so the delayed restore in setImage notifies the listener only once per
     * init.
     */
    private boolean isFirstLayoutDone;

    /**
     * Each flag is set by its detector's begin callback and cleared on end; postGesture runs only
     * when the last of the three ends.
     */
    private boolean isZooming = false;
    private boolean isPanning = false;
    private boolean isRotating = false;
    TnPhotoFilterProvider tnPhotoFilterProvider;

    /**
     * The image currently bound; triggerViewportAdjustment writes the final matrix into it.
     */
    private TNImage image;
    private Context context;

    /**
     * Does not build the child ImageView; setDimensions has to be called before the view can show
     * anything.
     */
    public TNViewPort2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.tnPhotoFilterProvider = new TnPhotoFilterProvider(getContext());
        this.context = context;
    }

    public TNViewPort2(Context context) {
        this(context, null);
    }

    /**
     * Eases the view from pre to post over 200 ms by blending each of the nine matrix entries as
     * post + (pre - post) * (1 - t). For example, a scale entry going from 1 to 2 at t = 0.25
     * gives 2 + (1 - 2) * 0.75 = 1.25. When the animation ends, post is reported as the new
     * viewport state.
     */
    private void animateMatrixChanges(Matrix pre, final Matrix post) {
        final float[] preValues = new float[9];
        final float[] postValues = new float[9];
        pre.getValues(preValues);
        post.getValues(postValues);

        // postGesture has already written the corrected matrix into the view, so the view is put
        // back on pre first; otherwise the first frame would jump to the end state.
        imageView.setImageMatrix(pre);
        imageView.invalidate();

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(valueAnimator -> {
            float[] values = new float[9];
            Matrix matrix = post;
            Matrix interpolated = new Matrix();

            // At the final value the post matrix is used as it is, instead of a blended copy.
            if ((float) valueAnimator.getAnimatedValue() != 1f) {
                float value0 = postValues[0] + ((preValues[0] - postValues[0]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[0] = value0;
                float value1 = postValues[1] + ((preValues[1] - postValues[1]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[1] = value1;
                float value2 = postValues[2] + ((preValues[2] - postValues[2]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[2] = value2;
                float value3 = postValues[3] + ((preValues[3] - postValues[3]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[3] = value3;
                float value4 = postValues[4] + ((preValues[4] - postValues[4]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[4] = value4;
                float value5 = postValues[5] + ((preValues[5] - postValues[5]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[5] = value5;
                float value6 = postValues[6] + ((preValues[6] - postValues[6]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[6] = value6;
                float value7 = postValues[7] + ((preValues[7] - postValues[7]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[7] = value7;
                float value8 = postValues[8] + ((preValues[8] - postValues[8]) * (1f - (float) valueAnimator.getAnimatedValue()));
                values[8] = value8;
                interpolated.setValues(values);
                matrix = interpolated;
            }
            imageView.setImageMatrix(matrix);
            imageView.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                triggerViewportAdjustment(post);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Loads a downscaled bitmap from the image URI. isFilterReset picks downscaleImage (fresh
     * placement) or downscaleImageWithoutEXIF (restoring a saved matrix). A photo filter is
     * applied only when the image carries a filter handle.
     */
    private Bitmap applyFilter(TNImage image, boolean isFilterReset) {
        Bitmap filtered;
        if (isFilterReset) {
            filtered = ImageUtils.downscaleImage(context, image.getUri(), true);
        } else {
            filtered = ImageUtils.downscaleImageWithoutEXIF(context, image.getUri(), true);
        }
        if (image.getPhotoFilterHandle() == null) return filtered;
        filtered = tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(filtered,
                image.getPhotoFilterHandle());
        return filtered;
    }

    /**
     * Returns the smallest uniform scale at which the drawable covers the viewport at the given
     * angle; for angles other than the listed multiples of 180 the drawable's width and height are
     * swapped. For a 300x200 viewport and a 600x800 image at 0 the result is max(200/800, 300/600)
     * = 0.5; at 90 it is max(200/600, 300/800) = 0.375, giving a rotated size of 300x225.
     */
    private float getCalculatedScale(
            int imageIntrinsicWidth,
            int imageIntrinsicHeight,
            int imageRotateDegree) {
        switch (imageRotateDegree) {
            case -360:
            case -180:
            case 0:
            case 180:
            case 360:
                return Math.max(height / imageIntrinsicHeight, width / imageIntrinsicWidth);
            default:
                return Math.max(height / imageIntrinsicWidth, width / imageIntrinsicHeight);
        }
    }

    /**
     * Displayed height of the picture before rotation: the unrotated Y scale times the drawable's
     * intrinsic height.
     */
    private float getImageHeight() {
        if (imageView == null) {
            return 0;
        }

        Matrix m = getUnrotatedMatrix();
        if (m == null) {
            return 0;
        }
        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MSCALE_Y] * imageView.getDrawable().getIntrinsicHeight();
    }

    /**
     * Reads the rotation in degrees as the negated atan2 of MSKEW_X and MSCALE_X, which lies
     * between -180 and 180. After postRotate(90), MSCALE_X is about 0 and MSKEW_X is about -scale,
     * so atan2 gives -90 and the result is 90.
     */
    private float getImageRotation() {
        if (imageView == null) {
            return 0;
        }
        float angle;

        Matrix m = imageView.getImageMatrix();
        float[] values = new float[9];
        m.getValues(values);

        double rotation = Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]);
        angle = -(float) (rotation * (180 / Math.PI));
        return angle;
    }

    /**
     * Uniform scale factor taken from the first column of the unrotated matrix, sqrt(scaleX² +
     * skewY²). It gives 1 when there is no ImageView yet.
     */
    private float getImageScale() {
        if (imageView == null) {
            return 1;
        }
        Matrix m = getUnrotatedMatrix();

        if (m == null) return 0;

        float[] values = new float[9];
        m.getValues(values);

        float actualScaleX = values[Matrix.MSCALE_X];
        float actualSkewY = values[Matrix.MSKEW_Y];
        // For a matrix of uniform scale s, this column has length s whatever rotation is left in
        // it.
        float actualScale = (float) Math.sqrt((actualScaleX * actualScaleX) + (actualSkewY * actualSkewY));
        return actualScale;
    }

    private float getImageWidth() {
        if (imageView == null) {
            return 0;
        }

        Matrix m = getUnrotatedMatrix();
        if (m == null) {
            return 0;
        }

        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MSCALE_X] * imageView.getDrawable().getIntrinsicWidth();
    }

    /**
     * Translation of the unrotated matrix. Removing the rotation about the origin keeps the
     * translation, so this is where the drawable's own (0,0) corner lands on screen, which is a
     * different visible corner at each quarter turn.
     */
    private float getPanX() {
        if (imageView == null) return 0;

        Matrix m = getUnrotatedMatrix();

        if (m == null) return 0;

        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    private float getPanY() {
        if (imageView == null) {
            return 0;
        }

        Matrix m = getUnrotatedMatrix();
        if (m == null) {
            return 0;
        }

        float[] values = new float[9];
        m.getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    /**
     * Returns a copy of the view's matrix with its rotation undone by preRotate(-angle) about the
     * drawable origin. Scale and translation are left as they are, and the view's own matrix is
     * not touched. When the angle is exactly 0 the plain copy is returned.
     */
    private Matrix getUnrotatedMatrix() {
        if (imageView == null) {
            return null;
        }

        Matrix m = new Matrix(imageView.getImageMatrix());
        float[] values = new float[9];

        imageView.getImageMatrix().getValues(values);

        double rotation = Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]);
        float angle = -(float) (rotation * (180 / Math.PI));

        if (angle == 0) return m;
        m.preRotate(-angle);

        return m;
    }

    /**
     * Runs on every setDimensions call. The ImageView is created once, with the centred
     * placeholder; on later calls it is taken off its parent so that addView does not add it
     * twice.
     */
    private void init() {
        isFirstLayoutDone = false;

        setEnabled(true);
        setFocusable(true);
        setClickable(true);

        initListeners();
        initDetectors(context);

        if (imageView == null) {
            imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            imageView.setLayoutParams(params);
            imageView.setImageDrawable(getAnimatedDrawable());
            imageView.setBackgroundResource(R.drawable.add_image_layout);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            if (imageView.getParent() != null) {
                ((RelativeLayout) imageView.getParent()).removeView(imageView);
            }
        }

        addView(imageView);
    }

    /**
     * Rebuilt on each init, but they reuse the listeners, which are created only once, so the
     * listeners' own fields survive.
     */
    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        rotateDetector = new RotateGestureDetector(context, rotateListener);
        moveDetector = new MoveGestureDetector(context, moveListener);
    }

    /**
     * Each listener is created only once. All three edit the ImageView's matrix and hand it back
     * with setImageMatrix.
     */
    private void initListeners() {
        setOnTouchListener(this);

        if (scaleListener == null) {
            scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
                private float pScaleFocusX = 0;
                private float pScaleFocusY = 0;

                public boolean onScale(ScaleGestureDetector detector) {
                    // The detector reports a relative factor since the last event, so the new
                    // absolute scale is the current scale times this factor. For example, at scale
                    // 5.0 a factor of 1.2 gives 6.0 and the step is skipped, while 1.05 gives 5.25
                    // and is applied.
                    final float scale = detector.getScaleFactor();

                    final float curScale = getImageScale();
                    final float newScale = curScale * scale;

                    if (newScale <= MAX_SCALE_FACTOR) {
                        pScaleFocusX = detector.getFocusX();
                        pScaleFocusY = detector.getFocusY();

                        Matrix m = imageView.getImageMatrix();
                        // Scales about the pinch focus point in view coordinates, so the spot
                        // under the fingers stays in place. No lower bound is applied here;
                        // postGesture enlarges the image later if needed.
                        m.postScale(scale, scale, pScaleFocusX, pScaleFocusY);
                        imageView.setImageMatrix(m);
                    }
                    return true;
                }

                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    isZooming = true;
                    return true;
                }

                public void onScaleEnd(ScaleGestureDetector detector) {
                    isZooming = false;
                    // postGesture runs only if the other two gestures have also ended, so a
                    // combined pinch, twist and drag settles once.
                    if (!isPanning && !isRotating) {
                        postGesture();
                    }
                }
            };
        }

        if (rotateListener == null) {
            rotateListener = new RotateGestureDetector.OnRotateGestureListener() {
                public boolean onRotate(RotateGestureDetector detector) {
                    // The detector's delta sign is inverted before use. preRotate pivots on the
                    // drawable's centre in drawable coordinates, so the picture turns about its
                    // own middle wherever it is panned.
                    float angle = -detector.getRotationDegreesDelta();
                    Matrix m = imageView.getImageMatrix();
                    m.preRotate(angle, imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2);
                    imageView.setImageMatrix(m);

                    return true;
                }

                public boolean onRotateBegin(com.almeros.android.multitouch.RotateGestureDetector detector) {
                    isRotating = true;
                    return true;
                }

                public void onRotateEnd(com.almeros.android.multitouch.RotateGestureDetector detector) {
                    isRotating = false;
                    if (!isPanning && !isZooming) {
                        postGesture();
                    }
                }
            };
        }

        if (moveListener == null) {
            moveListener = new MoveGestureDetector.OnMoveGestureListener() {
                // Integer.MAX_VALUE marks "no previous focus". The first onMove only records the
                // focus; later calls translate by the change in focus, for example from x 100 to
                // 112 gives +12.
                private float pX = Integer.MAX_VALUE;
                private float pY = Integer.MAX_VALUE;

                public boolean onMove(MoveGestureDetector detector) {
                    boolean moveReady = true;
                    if (pX == Integer.MAX_VALUE) {
                        moveReady = false;
                        pX = detector.getFocusX();
                    }

                    if (pY == Integer.MAX_VALUE) {
                        moveReady = false;
                        pY = detector.getFocusY();
                    }

                    if (moveReady) {
                        Matrix m = imageView.getImageMatrix();
                        m.postTranslate(detector.getFocusX() - pX, detector.getFocusY() - pY);
                        imageView.setImageMatrix(m);
                        imageView.invalidate();
                        pX = detector.getFocusX();
                        pY = detector.getFocusY();
                    }
                    return true;
                }

                public boolean onMoveBegin(MoveGestureDetector detector) {
                    isPanning = true;
                    return true;
                }

                public void onMoveEnd(MoveGestureDetector detector) {

                    // Restoring the marker makes the next drag start without a jump from the old
                    // focus.
                    pX = Integer.MAX_VALUE;
                    pY = Integer.MAX_VALUE;

                    isPanning = false;
                    if (!isZooming && !isRotating) {
                        postGesture();
                    }
                }

                @Override
                public boolean onMoveRealPosition(MotionEvent event) {
                    return true;
                }

                @Override
                public void onMoveEndRealPosition(MotionEvent ev) {

                }
            };
        }
    }

    /**
     * Reads the pulse range from the small or large dimen pair chosen by addImageResId, sets a 500
     * ms linear pulse, and starts it.
     */
    private void initiateAnimatedDrawable() {
        animatedDrawable = new AnimatedScaleDrawable(ContextCompat.getDrawable(context, addImageResId));
        animatedDrawable.setInterpolator(new LinearInterpolator());
        animatedDrawable.setInvertTransformation(false);

        final TypedValue outValue = new TypedValue();
        boolean isSmall = addImageResId == R.drawable.add_image_plus_small;
        getResources().getValue(isSmall ? R.dimen.plus_scale_small_min : R.dimen.plus_scale_min, outValue, true);
        final float min = outValue.getFloat();
        getResources().getValue(isSmall ? R.dimen.plus_scale_small_max : R.dimen.plus_scale_max, outValue, true);
        final float max = outValue.getFloat();
        animatedDrawable.setFromScale(min);
        animatedDrawable.setToScale(max);
        animatedDrawable.setDuration(500);
        animatedDrawable.start();
    }

    /**
     * Without an image every touch-up counts as a click. With an image, both axes must move 8
     * pixels or less; for example, (10,10) to (17,19) moves 9 on Y and is not a click.
     */
    private boolean isClick() {

        if (!imageAdded) {
            return true;
        }

        return !(Math.abs(startX - endX) > 8) && !(Math.abs(startY - endY) > 8);
    }

    /**
     * Takes a snapshot of the raw gesture matrix, then snaps the rotation and rescales, then
     * re-pans. Re-panning comes last because its bounds depend on the final size and angle.
     * Finally it animates from the snapshot to the corrected matrix.
     */
    private void postGesture() {
        Matrix pulserFriendlyMatrixReference = new Matrix();
        pulserFriendlyMatrixReference.set(imageView.getImageMatrix());

        postRotate();
        rePanImage();

        Matrix assignedMatrix = new Matrix();
        assignedMatrix.set(imageView.getImageMatrix());
        animateMatrixChanges(pulserFriendlyMatrixReference, assignedMatrix);
    }

    /**
     * Snaps the rotation to the nearest quarter turn in 45-degree bands, keeping its sign. For
     * example, 100 becomes 90 with a turn of -10, and -50 becomes -90 with a turn of -40. The turn
     * is applied with postRotate using half the intrinsic size as the pivot, and then
     * reScaleAfterRotate is asked to cover the viewport at the snapped angle.
     */
    private void postRotate() {
        float imageRotation = getImageRotation();
        float rotateAmount = 0;
        float fixedRotation = 0;

        if (Math.abs(imageRotation) < 45) {
            fixedRotation = 0;
            rotateAmount = -imageRotation;
        } else if (Math.abs(imageRotation) < 135) {
            fixedRotation = imageRotation < 0 ? -90 : 90;
            rotateAmount = fixedRotation - imageRotation;
        } else if (Math.abs(imageRotation) < 225) {
            fixedRotation = imageRotation < 0 ? -180 : 180;
            rotateAmount = fixedRotation - imageRotation;
        } else if (Math.abs(imageRotation) < 315) {
            fixedRotation = imageRotation < 0 ? -270 : 270;
            rotateAmount = fixedRotation - imageRotation;
        } else {
            fixedRotation = imageRotation < 0 ? -360 : 360;
            rotateAmount = fixedRotation - imageRotation;
        }

        Matrix m = imageView.getImageMatrix();

        m.postRotate(rotateAmount, imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2);
        imageView.setImageMatrix(m);

        reScaleAfterRotate(imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2, fixedRotation);
    }

    /**
     * Rounds the angle to whole degrees and picks the clamp for that quarter turn; any other angle
     * falls back to the upright clamp.
     */
    private void rePanImage() {
        int angle = Math.round(getImageRotation());
        switch (angle) {
            case 0:
                repanZero();
                break;
            case 90:
            case -270:
                repanNinety();
                break;
            case 180:
            case -180:
                repanOneEighty();
                break;
            case 270:
            case -90:
                repanTwoSeventy();
                break;
            default:
                repanZero();
                break;
        }
    }

    /**
     * Computes the two viewport-to-image ratios, with the image's sides swapped when scaleHeight
     * is false, and applies the larger one about (pX, pY) only if it enlarges. For example, for a
     * 300x200 viewport and an upright 250x250 image: max(200/250, 300/250) = 1.2, giving 300x300.
     */
    private void reScale(boolean scaleHeight, float pX, float pY) {
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        float scaleByWidth;
        float scaleByHeight;

        if (scaleHeight) {
            scaleByWidth = height / imageHeight;
            scaleByHeight = width / imageWidth;
        } else {
            scaleByWidth = height / imageWidth;
            scaleByHeight = width / imageHeight;
        }

        float scale = Math.max(scaleByWidth, scaleByHeight);

        if (scale > 1) {
            Matrix m = imageView.getImageMatrix();
            m.postScale(scale, scale, pX, pY);
            imageView.setImageMatrix(m);
        }
    }

    /**
     * Treats a snapped angle that is a multiple of 180 as upright and ±90 or ±270 as sideways; for
     * any other value it returns without change. It rescales only when one side of the picture
     * falls short of the matching viewport side.
     */
    private void reScaleAfterRotate(float pX, float pY, float rotation) {
        float imageWidth = getImageWidth();
        float imageHeight = getImageHeight();
        boolean scaleHeight;

        switch (Math.round(rotation)) {
            case 0:
            case 180:
            case 360:
            case -180:
            case -360:
                scaleHeight = true;
                break;
            case -270:
            case -90:
            case 270:
            case 90:
                scaleHeight = false;
                break;
            default:
                return;
        }

        if (scaleHeight) {
            if (imageHeight < height || imageWidth < width) {
                reScale(true, pX, pY);
            }
        } else {
            if (imageHeight < width || imageWidth < height) {
                reScale(false, pX, pY);
            }
        }
    }

    /**
     * At 90 degrees the drawable's origin is the picture's top-right corner on screen. The picture
     * spans x from panX - imageHeight to panX and y from panY to panY + imageWidth, so panX is
     * kept between width and imageHeight, and panY between height - imageWidth and 0. On each axis
     * the first matching check wins.
     */
    private void repanNinety() {
        float panX = getPanX();
        float panY = getPanY();

        float dx = 0, dy = 0;
        boolean needsPan = false;

        if (panX < width) {
            dx = width - panX;
            needsPan = true;
        } else if (panX > getImageHeight()) {
            dx = getImageHeight() - panX;
            needsPan = true;
        }

        if (panY > 0) {
            dy = -panY;
            needsPan = true;
        } else if (panY < (height - getImageWidth())) {
            dy = (height - getImageWidth()) - panY;
            needsPan = true;
        }

        if (needsPan) {
            Matrix m = imageView.getImageMatrix();
            m.postTranslate(dx, dy);
            imageView.setImageMatrix(m);
        }
    }

    /**
     * At 180 degrees the origin is the bottom-right corner: panX is kept between width and
     * imageWidth, and panY between height and imageHeight.
     */
    private void repanOneEighty() {
        float panX = getPanX();
        float panY = getPanY();

        float dx = 0, dy = 0;
        boolean needsPan = false;

        if (panX > getImageWidth()) {
            dx = getImageWidth() - panX;
            needsPan = true;
        } else if (panX < width) {
            dx = width - panX;
            needsPan = true;
        }

        if (panY < height) {
            dy = height - panY;
            needsPan = true;
        } else if (panY > getImageHeight()) {
            dy = getImageHeight() - panY;
            needsPan = true;
        }

        if (needsPan) {
            Matrix m = imageView.getImageMatrix();
            m.postTranslate(dx, dy);
            imageView.setImageMatrix(m);
        }
    }

    /**
     * At 270 degrees the origin is the bottom-left corner: the picture spans x from panX to panX +
     * imageHeight and y from panY - imageWidth to panY, and it is clamped so that both spans cover
     * the viewport.
     */
    private void repanTwoSeventy() {
        float panX = getPanX();
        float panY = getPanY();

        float dx = 0, dy = 0;
        boolean needsPan = false;

        if (panX > 0) {
            dx = -panX;
            needsPan = true;
        } else if (panX < (width - getImageHeight())) {
            dx = (width - getImageHeight()) - (panX);
            needsPan = true;
        }

        if (panY > getImageWidth()) {
            dy = (getImageWidth()) - (panY);
            needsPan = true;
        } else if (panY < height) {
            dy = height - (panY);
            needsPan = true;
        }

        if (needsPan) {
            Matrix m = imageView.getImageMatrix();
            m.postTranslate(dx, dy);
            imageView.setImageMatrix(m);
        }
    }

    /**
     * Upright, the origin is the top-left corner. The left and top edges may not pass 0, and the
     * right and bottom edges may not fall inside the viewport. For example, with a 300 viewport, a
     * 400-wide image and panX of -150, dx = (300 - 400) + 150 = 50.
     */
    private void repanZero() {
        float panX = getPanX();
        float panY = getPanY();

        float dx = 0, dy = 0;
        boolean needsPan = false;

        if (panX > 0) {
            dx = -panX;
            needsPan = true;
        } else if (panX < (width - getImageWidth())) {
            dx = (width - getImageWidth()) - (panX);
            needsPan = true;
        }

        if (panY > 0) {
            dy = -panY;
            needsPan = true;
        } else if (panY < (height - getImageHeight())) {
            dy = (height - getImageHeight()) - (panY);
            needsPan = true;
        }

        if (needsPan) {
            Matrix m = imageView.getImageMatrix();
            m.postTranslate(dx, dy);
            imageView.setImageMatrix(m);
            imageView.invalidate();
        }
    }

    /**
     * Fits a freshly chosen image: the bitmap is loaded through the reset path, scaled by the
     * larger of the two viewport ratios so it covers the viewport, and centred. For a 300x200
     * viewport and a 600x800 bitmap the scale is 0.5, giving 300x400 with dx 0 and dy -100. It
     * then fades in from 0.3 to 1 over 300 ms and reports the matrix.
     */
    private void setNewImage(TNImage image) {
        imageView.setAlpha(0f);
        imageView.getImageMatrix().reset();

        Bitmap rotatedBmp = applyFilter(image, true);
        imageView.setImageBitmap(rotatedBmp);
        imageAdded = true;

        imageView.getImageMatrix().reset();
        imageView.setScaleType(ImageView.ScaleType.MATRIX);

        int bmWidth = imageView.getDrawable().getIntrinsicWidth();
        int bmHeight = imageView.getDrawable().getIntrinsicHeight();
        float scale = (height / (float) bmHeight >= width / (float) bmWidth) ?
                height / (float) bmHeight : width / (float) bmWidth;
        float scaledBmWidth = bmWidth * scale;
        float scaledBmHeight = bmHeight * scale;
        float dx = (width - scaledBmWidth) / 2F;
        float dy = (height - scaledBmHeight) / 2F;

        Matrix scaleMatrix = imageView.getImageMatrix();

        // The source and target rects have the same aspect ratio, so CENTER produces exactly the
        // cover scale plus the centring offset.
        scaleMatrix.setRectToRect(new RectF(0, 0, bmWidth, bmHeight),
                new RectF(dx, dy, scaledBmWidth + dx, scaledBmHeight + dy),
                Matrix.ScaleToFit.CENTER);
        imageView.setImageMatrix(scaleMatrix);
        imageView.invalidate();
        imageView.requestLayout();
        ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1f).setDuration(300).start();

        triggerViewportAdjustment(scaleMatrix);
    }

    /**
     * Does nothing without a listener. An identity matrix is stored only when the image has no
     * matrix yet, so it never overwrites a saved placement.
     */
    private void triggerViewportAdjustment(Matrix matrixReference) {
        if (adjustedListener != null) {
            if (!matrixReference.equals(new Matrix()) || image.getMatrix() == null)
                image.setMatrix(matrixReference);
            image.setImageDetails(this);
            adjustedListener.onViewportAdjusted(image);
        }
    }

    /**
     * Creates and starts the pulsing placeholder on first use.
     */
    public Drawable getAnimatedDrawable() {
        if (animatedDrawable == null) {
            initiateAnimatedDrawable();
        }
        return animatedDrawable;
    }

    public TNImage getImage() {
        return image;
    }

    /**
     * Until a bitmap is set, these report the placeholder drawable's size.
     */
    @Override
    public int getImageIntrinsicHeight() {
        return imageView == null ? 0 : imageView.getDrawable().getIntrinsicHeight();
    }

    @Override
    public int getImageIntrinsicWidth() {
        return imageView == null ? 0 : imageView.getDrawable().getIntrinsicWidth();
    }

    /**
     * The float viewport size is truncated to an int.
     */
    @Override
    public int getViewportHeight() {
        return (int) height;
    }

    @Override
    public int getViewportWidth() {
        return (int) width;
    }

    /**
     * On touch-down it resets the move and rotate detectors and records the start point. On
     * touch-up it records the end point, and if the touch is a click it notifies the listener,
     * re-pans an added image, and returns without passing the event to the detectors. Every event
     * is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            setPressed(false);
            endX = event.getX();
            endY = event.getY();
            if (isClick()) {
                if (clickedListener != null) {
                    clickedListener.onViewportClicked(TNViewPort2.this);
                }
                if (imageAdded) {
                    rePanImage();
                }
                return true;
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            moveDetector.resetStateAfterActionUp();
            rotateDetector.resetStateAfterActionUp();
            setPressed(true);
            startX = event.getX();
            startY = event.getY();
        }

        if (imageAdded) {
            // Rotate, scale and move are fed in that order; any exception a detector throws is
            // swallowed, so the gesture just drops that event.
            try {
                rotateDetector.onTouchEvent(event);
                scaleDetector.onTouchEvent(event);
                moveDetector.onTouchEvent(event);
            } catch (Exception e) {
                /* gesture detector errors are ignored */
            }
        }

        return true;
    }

    /**
     * Stores the viewport size and runs init; calling it again rebuilds the detectors and clears
     * isFirstLayoutDone.
     */
    public void setDimensions(float width, float height) {
        this.width = width;
        this.height = height;
        init();
    }

    public void setImage(TNImage image) {
        setImage(image, false);
    }

    public void setOnViewportAdjustedListener(OnViewportAdjustedListener adjustedListener) {
        this.adjustedListener = adjustedListener;
    }

    public void setOnViewportClickedListener(OnViewportClickedListener callback) {
        clickedListener = callback;
    }

    /**
     * Only acts while no image is set. It reapplies the pulse range and duration and the "add
     * image" background, without calling start itself.
     */
    public void setPulsatingDrawable() {
        if (!imageAdded) {

            if (animatedDrawable == null) {
                initiateAnimatedDrawable();
            }

            final TypedValue outValue = new TypedValue();
            boolean isSmall = addImageResId == R.drawable.add_image_plus_small;
            getResources().getValue(isSmall ? R.dimen.plus_scale_small_min : R.dimen.plus_scale_min, outValue, true);
            final float min = outValue.getFloat();
            getResources().getValue(isSmall ? R.dimen.plus_scale_small_max : R.dimen.plus_scale_max, outValue, true);
            final float max = outValue.getFloat();
            animatedDrawable.setFromScale(min);
            animatedDrawable.setToScale(max);
            animatedDrawable.setDuration(500);

            imageView.setImageDrawable(animatedDrawable);
            imageView.setBackgroundResource(R.drawable.add_image_layout);
        }
    }

    /**
     * Only acts while no image is set. Setting from and to the same small minimum holds the plus
     * sign still, with the selected background behind it.
     */
    public void setSelectedDrawable() {
        if (!imageAdded) {

            if (animatedDrawable == null) {
                initiateAnimatedDrawable();
            }

            final TypedValue outValue = new TypedValue();
            getResources().getValue(R.dimen.plus_scale_small_min, outValue, true);
            final float min = outValue.getFloat();
            animatedDrawable.setFromScale(min);
            animatedDrawable.setToScale(min);
            animatedDrawable.setDuration(1);

            imageView.setImageDrawable(animatedDrawable);
            imageView.setBackgroundResource(R.drawable.background_postcard_selected);
        }
    }

    /**
     * Binds an image. An equal image only replaces the reference, a null UUID stops after binding,
     * and detailsReset first replaces the saved matrix with identity. An identity matrix leads to
     * a fresh fit. Otherwise the saved placement is rebuilt from its rounded angle, scale and
     * translation, and the scale is raised to at least the cover scale.
     */
    public void setImage(TNImage image, boolean detailsReset) {
        if (imageView == null) return;

        if (image.equals(this.image)) {
            this.image = image;
            return;
        }
        this.image = image;
        if (image.getUuid() == null) return;

        if (detailsReset) {
            image.setMatrix(new Matrix());
        }

        if (image.getMatrix().equals(new Matrix())) {
            setNewImage(image);
        } else {
            imageAdded = true;
            Bitmap rotatedBmp = applyFilter(image, false);
            imageView.setImageBitmap(rotatedBmp);
            // If the view already shows exactly the saved matrix, nothing more is needed.
            if (image.getMatrix().equals(imageView.getImageMatrix())) {
                return;
            }

            imageView.getImageMatrix().reset();
            imageView.setScaleType(ImageView.ScaleType.MATRIX);

            int imageIntrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
            int imageIntrinsicHeight = imageView.getDrawable().getIntrinsicHeight();

            float[] values = new float[9];
            image.getMatrix().getValues(values);

            double rotation = Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]);
            // The angle is rounded to whole degrees, so a saved rotation of 89.6 is rebuilt as 90.
            int angle = (int) Math.round(-rotation * (180 / Math.PI));

            if (angle != 0) {
                // Undoing the rotation leaves the scale in entries 0 and 3 and the translation
                // unchanged, ready to be read below.
                Matrix unrotated = new Matrix(image.getMatrix());
                unrotated.preRotate(-angle);
                unrotated.getValues(values);
            }

            float calculatedScale = getCalculatedScale(
                    imageIntrinsicWidth,
                    imageIntrinsicHeight,
                    angle);
            float imageScale = (float) Math.sqrt((values[0] * values[0]) + (values[3] * values[3]));

            final float desiredScale;
            Matrix scaleMatrix = new Matrix();

            // Both branches apply the larger of the cover scale and the saved scale, so a restored
            // image is never smaller than the viewport.
            if (calculatedScale > imageScale) {
                desiredScale = calculatedScale;
                scaleMatrix.postScale(desiredScale, desiredScale);
            } else {
                desiredScale = imageScale;
                scaleMatrix.postScale(desiredScale, desiredScale);
            }

            if (angle != 0) {
                // Rotates in drawable space about the drawable's centre, after the scale, as the
                // rotate gesture does.
                scaleMatrix.preRotate(angle, imageView.getDrawable().getIntrinsicWidth() / 2, imageView.getDrawable().getIntrinsicHeight() / 2);
            }

            final float dx = values[Matrix.MTRANS_X];
            final float dy = values[Matrix.MTRANS_Y];

            imageView.setImageMatrix(scaleMatrix);
            imageView.invalidate();

            // Runs on the main thread after 50 ms. Shifting by the saved pan minus the current
            // unrotated pan makes the translation equal the saved one; for example, a current pan
            // of (-40, 10) and a saved pan of (-100, -20) give postTranslate(-60, -30).
            RunOn.mainThreadDelayed(() -> {
                float pX = getPanX();
                float pY = getPanY();
                Matrix scaleMatrix1 = imageView.getImageMatrix();
                scaleMatrix1.postTranslate(dx - pX, dy - pY);
                // Only the first restore after init reports the matrix; later restores only update
                // the view before re-panning.
                if (!isFirstLayoutDone) {
                    triggerViewportAdjustment(scaleMatrix1);
                    isFirstLayoutDone = true;
                }

                imageView.setImageMatrix(scaleMatrix1);
                imageView.invalidate();
                rePanImage();
            }, 50);
        }
    }
}
