/*
 * Shows one image inside a card and lets the user pan, pinch-zoom and rotate it by editing
 * imageView's matrix, swap images between viewports by drag and drop, and report the final
 * placement. Touches go from onTouch into the three gesture detectors, whose listeners change
 * imageView.imageMatrix directly. When the last active gesture ends, postGesture snaps the
 * rotation to a quarter turn, enlarges the image so it covers the view, pans it back inside the
 * bounds and animates from the old matrix to the new one. setImage and setNewImage load a bitmap
 * and build a starting matrix; triggerViewportAdjustment then writes the matrix and sizes back
 * into currentImage and calls onViewportChanged. init must run before any image or touch call,
 * because it creates the filter provider, the listeners, the detectors and the image view.
 */
package com.jalmevel.android.views.image_editor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.DragEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.almeros.android.multitouch.MoveGestureDetector
import com.almeros.android.multitouch.RotateGestureDetector
import com.amplitude.api.Amplitude
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.core.toJson
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.TnPhotoFilterProvider
import com.jalmevel.android.views.AnimatedScaleDrawable
import com.jalmevel.android.views.animations.ViewPortZoomAnimator
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt
import timber.log.Timber
import kotlin.math.PI

/**
 * Acts as its own touch and drag listener. The isZooming, isPanning and isRotating flags let
 * postGesture run once, after the last of several overlapping gestures ends.
 */
class ViewPort : RelativeLayout, View.OnTouchListener, View.OnDragListener {

    /**
     * setNewImage fits the bitmap to these two values rather than to the measured width and
     * height. setImage compares them with the size stored in the image, and
     * triggerViewportAdjustment copies them into currentImage.
     */
    var viewportHeight: Int = 0
    var viewportWidth: Int = 0

    /**
     * When null, the view shows the animated add-image placeholder, onTouch skips the gesture
     * detectors, and any touch-up counts as a click.
     */
    var currentImage: ViewPortImageUiData? = null
    var onLongClickListener: ((viewport: ViewPort) -> Unit)? = null
    var onClickListener: ((viewport: ViewPort) -> Unit)? = null
    /**
     * Called from triggerViewportAdjustment after currentImage already holds the final matrix and
     * sizes.
     */
    var onViewportChanged: ((viewport: ViewPort) -> Unit)? = null

    private lateinit var moveListener: MoveGestureDetector.OnMoveGestureListener
    private lateinit var rotateListener: RotateGestureDetector.OnRotateGestureListener
    private lateinit var scaleListener: ScaleGestureDetector.OnScaleGestureListener
    lateinit var imageView: ImageView
    lateinit var cardView: MaterialCardView
    /**
     * Posted on ACTION_DOWN with the long-press timeout. It is removed on a move of more than 8
     * px, on cancel and on up. Each constructor sets it to an empty runnable.
     */
    private val onLongClickRunnable: Runnable
    private val addImageResId: Int

    var animator: ViewPortZoomAnimator? = null

    var position: Int = 0

    private var rotateDetector: RotateGestureDetector? = null

    private var scaleDetector: ScaleGestureDetector? = null

    private var moveDetector: MoveGestureDetector? = null

    lateinit var tnPhotoFilterProvider: TnPhotoFilterProvider

    private var animatedDrawable: AnimatedScaleDrawable? = null

    var addCornerRadius: Boolean = false

    /**
     * While true, onTouch ignores every event. Drag exit, drag end and drop reset it to false.
     */
    private var inSwapMode = false
    private var isZooming = false
    private var isPanning = false
    private var isRotating = false
    /**
     * Touch-down and latest touch coordinates. onTouch uses them to cancel the long press and
     * isClick uses them to tell a tap from a drag.
     */
    private var startX = 0f
    private var startY = 0f
    private var endX = 0f
    private var endY = 0f

    constructor(context: Context) : super(context) {
        addImageResId = R.drawable.add_image_plus_small
        onLongClickRunnable = Runnable { }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addImageResId = R.drawable.add_image_plus_small
        onLongClickRunnable = Runnable { }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        addImageResId = R.drawable.add_image_plus_small
        onLongClickRunnable = Runnable { }
    }

    /**
     * Blends each of the nine matrix entries linearly from prev to newMatrix over 200 ms with
     * accelerate-decelerate timing, then passes newMatrix to triggerViewportAdjustment. For
     * example, an entry going from 1.0 to 3.0 is 2.0 at animated value 0.5. Because entries are
     * blended one by one, the frames in between are not pure rotations.
     */
    private fun animateMatrixChanges(prev: Matrix, newMatrix: Matrix) {
        val prevMatrixValues = FloatArray(9)
        val newMatrixValues = FloatArray(9)
        prev.getValues(prevMatrixValues)
        newMatrix.getValues(newMatrixValues)

        // postGesture has already written the corrected matrix into the view, so prev is put back
        // first and the first frame starts from where the gesture left the image.
        imageView.imageMatrix = prev
        imageView.invalidate()

        val animator = ValueAnimator.ofFloat(0F, 1F)
        animator.addUpdateListener { animation: ValueAnimator ->
            val newInterpolatedMatrix = if (animation.animatedValue == 1f) {
                newMatrix
            } else {
                val interpolatedValues = FloatArray(9)
                interpolatedValues[0] =
                    (animation.animatedValue as Float).times(newMatrixValues[0] - prevMatrixValues[0]) + prevMatrixValues[0]
                interpolatedValues[1] =
                    (animation.animatedValue as Float).times(newMatrixValues[1] - prevMatrixValues[1]) + prevMatrixValues[1]
                interpolatedValues[2] =
                    (animation.animatedValue as Float).times(newMatrixValues[2] - prevMatrixValues[2]) + prevMatrixValues[2]
                interpolatedValues[3] =
                    (animation.animatedValue as Float).times(newMatrixValues[3] - prevMatrixValues[3]) + prevMatrixValues[3]
                interpolatedValues[4] =
                    (animation.animatedValue as Float).times(newMatrixValues[4] - prevMatrixValues[4]) + prevMatrixValues[4]
                interpolatedValues[5] =
                    (animation.animatedValue as Float).times(newMatrixValues[5] - prevMatrixValues[5]) + prevMatrixValues[5]
                interpolatedValues[6] =
                    (animation.animatedValue as Float).times(newMatrixValues[6] - prevMatrixValues[6]) + prevMatrixValues[6]
                interpolatedValues[7] =
                    (animation.animatedValue as Float).times(newMatrixValues[7] - prevMatrixValues[7]) + prevMatrixValues[7]
                interpolatedValues[8] =
                    (animation.animatedValue as Float).times(newMatrixValues[8] - prevMatrixValues[8]) + prevMatrixValues[8]

                val temp = Matrix()
                temp.setValues(interpolatedValues)
                temp
            }

            imageView.imageMatrix = newInterpolatedMatrix
            imageView.invalidate()
        }

        // Android also calls onAnimationEnd after a cancel, so the target matrix is stored in
        // either case.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                triggerViewportAdjustment(newMatrix)
            }
        })

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 200
        animator.start()
    }

    /**
     * Returns the smallest uniform scale that makes the drawable cover the view. For quarter
     * turns, width and height are swapped. Example at rotation 0: a view 1000 wide and 800 high
     * with a 500x1000 bitmap gives max(800/1000, 1000/500) = 2.0. Any angle not in either list
     * takes the swapped pair.
     */
    private fun getCalculatedScale(bDIWidth: Int, bDIHeight: Int, rotation: Int): Float {
        return when (rotation) {
            90, -90, 270, -270 ->
                max(height.toFloat() / bDIWidth, width.toFloat() / bDIHeight)
            0, 180, -180, 360, -360 ->
                max(height.toFloat() / bDIHeight, width.toFloat() / bDIWidth)
            else -> max(height.toFloat() / bDIWidth, width.toFloat() / bDIHeight)
        }
    }

    /**
     * downScale chooses between the two ImageUtils decoders. A null handle is passed to the filter
     * provider as an empty string. Returns null when decoding yields no bitmap, and callers then
     * leave the view unchanged.
     */
    private fun getImageBitmap(
        image: ViewPortImageUiData,
        downScale: Boolean
    ): Bitmap? {
        val bitmap = if (downScale) {
            ImageUtils.downscaleImage(context, image.uri, true)
        } else {
            ImageUtils.downscaleImageWithoutEXIF(context, image.uri, true)
        }
        return if (bitmap != null) {
            val filterHandle = image.filterHandle
            tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(bitmap, filterHandle ?: "")
        } else null
    }

    /**
     * Creates the add-image placeholder once and caches it, so later calls such as the one from
     * removeImage return the same running instance. Its scale range comes from two dimension
     * resources read as floats, animated linearly over 500 ms.
     */
    private fun initAnimatedDrawable(): AnimatedScaleDrawable {
        if (animatedDrawable != null) return animatedDrawable as AnimatedScaleDrawable
        animatedDrawable = AnimatedScaleDrawable(
            ContextCompat.getDrawable(
                context,
                addImageResId
            )
        )
        animatedDrawable?.interpolator = LinearInterpolator()
        animatedDrawable?.setInvertTransformation(false)
        val value = TypedValue()
        resources.getValue(R.dimen.plus_scale_small_min, value, true)
        val minScale = value.float
        resources.getValue(R.dimen.plus_scale_small_max, value, true)
        val maxScale = value.float
        animatedDrawable?.setFromScale(minScale) // smallest size of animation
        animatedDrawable?.setToScale(maxScale) // large size of animation
        animatedDrawable?.setDuration(500)
        animatedDrawable?.start()
        return animatedDrawable as AnimatedScaleDrawable
    }

    /**
     * Reads the lateinit listeners, so initListeners must have run first. Otherwise accessing them
     * throws UninitializedPropertyAccessException.
     */
    private fun initDetectors(context: Context) {
        scaleDetector = ScaleGestureDetector(context, scaleListener)
        rotateDetector = RotateGestureDetector(context, rotateListener)
        moveDetector =
            MoveGestureDetector(context, moveListener)
    }

    /**
     * Builds a full-size card with the image view centred inside it, showing the placeholder with
     * CENTER_INSIDE until an image switches the view to MATRIX. addCornerRadius is read only here,
     * so it must be set before init to take effect.
     */
    private fun initImageView() {
        var layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        cardView = MaterialCardView(context)
        cardView?.id = generateViewId()
        cardView?.layoutParams = layoutParams
        cardView?.elevation = 0f
        cardView?.radius = if (addCornerRadius) 20f else 0f
        // Stroke width starts at 0, so the teal border is hidden until selectViewPort widens it.
        cardView?.strokeWidth = 0
        cardView?.strokeColor = context.resources.getColor(R.color.tn_teal)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.addRule(CENTER_IN_PARENT, TRUE)
        imageView = ImageView(context)
        imageView?.id = generateViewId()
        imageView?.layoutParams = params
        imageView?.setImageDrawable(initAnimatedDrawable())

        imageView?.setBackgroundResource(R.drawable.add_image_layout)
        imageView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
        cardView?.addView(imageView)
        addView(cardView)
    }

    /**
     * The three listener objects are created here and reused by initDetectors, so this must come
     * first in init.
     */
    private fun initListeners() {
        setOnTouchListener(this)
        setOnDragListener(this)
        initScaleListener()
        initRotateListener()
        initMoveListener()
    }

    /**
     * pX and pY use Int.MAX_VALUE as a marker for "no previous focus". The first onMove of a
     * gesture only records the focus; later calls translate by the change in focus. Example: a
     * previous focus of (100, 200) and a new one of (110, 195) give postTranslate(10, -5).
     */
    private fun initMoveListener() {
        if (!::moveListener.isInitialized) {
            this.moveListener = object : MoveGestureDetector.OnMoveGestureListener {
                var pX = Int.MAX_VALUE.toFloat()
                var pY = Int.MAX_VALUE.toFloat()

                override fun onMove(detector: MoveGestureDetector?): Boolean {
                    if (detector == null) return true
                    // Only pan once both previous focus coordinates are known
                    var hasMoved = false
                    if (pX == Int.MAX_VALUE.toFloat()) {
                        pX = detector.focusX
                    } else {
                        hasMoved = true
                    }
                    // hasMoved is forced back to false when pY is first recorded, so the first
                    // event of a gesture never pans.
                    if (pY == Int.MAX_VALUE.toFloat()) {
                        pY = detector.focusY
                        hasMoved = false
                    }
                    if (hasMoved) {
                        val offsetX = detector.focusX - pX
                        val offsetY = detector.focusY - pY
                        val imageMatrix = imageView.imageMatrix
                        imageMatrix.postTranslate(offsetX, offsetY)
                        // Assigning the matrix back is what makes the view apply the translation.
                        imageView.imageMatrix = imageMatrix
                        imageView.invalidate()
                        pX = detector.focusX
                        pY = detector.focusY
                    }
                    return true
                }

                override fun onMoveBegin(detector: MoveGestureDetector?): Boolean {
                    isPanning = true
                    return true
                }

                // Resets the markers so the next drag starts fresh. It snaps only if no zoom or
                // rotation is still running, so the last gesture to end does the correction.
                override fun onMoveEnd(detector: MoveGestureDetector?) {
                    pX = Int.MAX_VALUE.toFloat()
                    pY = Int.MAX_VALUE.toFloat()
                    isPanning = false
                    if (!isZooming && !isRotating) {
                        postGesture()
                    }
                }

                override fun onMoveRealPosition(event: MotionEvent?): Boolean =
                    true

                override fun onMoveEndRealPosition(event: MotionEvent?) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Applies each rotation step, negated, around the drawable's centre, with no snapping during
     * the gesture. The quarter-turn snap happens in postGesture when the rotation ends.
     */
    private fun initRotateListener() {
        if (!::rotateListener.isInitialized) {
            rotateListener = object : RotateGestureDetector.OnRotateGestureListener {
                override fun onRotate(detector: RotateGestureDetector?): Boolean {
                    if (detector == null) return true
                    val rotation = -detector.rotationDegreesDelta
                    val imageMatrix = imageView.imageMatrix
                    // preRotate takes its pivot in drawable pixels, so the image turns about the
                    // bitmap's centre whatever the current pan and zoom.
                    imageMatrix.preRotate(
                        rotation, imageView.drawable.intrinsicWidth.toFloat() / 2f,
                        imageView.drawable.intrinsicHeight.toFloat() / 2f
                    )
                    imageView.imageMatrix = imageMatrix
                    return true
                }

                override fun onRotateBegin(detector: RotateGestureDetector?): Boolean {
                    isRotating = true
                    return true
                }

                override fun onRotateEnd(detector: RotateGestureDetector?) {
                    isRotating = false
                    if (!isPanning && !isZooming) {
                        postGesture()
                    }
                }

            }
        }
    }

    /**
     * Zooms around the pinch focus but skips any step that would push getImageScale above
     * MAX_SCALE_FACTOR. Example: a scale of 5.0 with factor 1.2 gives 6.0 and is skipped, while
     * factor 1.05 gives 5.25 and is applied. There is no lower bound here; if the image ends
     * smaller than the view, reScaleAfterRotate enlarges it in postGesture.
     */
    private fun initScaleListener() {
        if (!::scaleListener.isInitialized) {
            scaleListener = object : ScaleGestureDetector.OnScaleGestureListener {
                var pScaleFocusX = 0f
                var pScaleFocusY: Float = 0f

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    isZooming = false
                    if (!isPanning && !isRotating) {
                        postGesture()
                    }
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    isZooming = true
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scaleFactor = detector.scaleFactor
                    if (imageView.getImageScale() * scaleFactor <= MAX_SCALE_FACTOR) {
                        pScaleFocusX = detector.focusX
                        pScaleFocusY = detector.focusY

                        var imageMatrix = imageView.imageMatrix
                        imageMatrix.postScale(scaleFactor, scaleFactor, pScaleFocusX, pScaleFocusY)
                        imageView.imageMatrix = imageMatrix
                    }
                    return true
                }
            }
        }
    }

    /**
     * Handles drag-to-swap on the target viewport: entering dims its image to half opacity, and
     * exiting restores it. Every branch returns true; Android only sends a view later drag events
     * if it returned true for ACTION_DRAG_STARTED.
     */
    override fun onDrag(view: View?, event: DragEvent?): Boolean {
        Timber.d("Viewport - On drag event: ${event?.action} - ${view is ViewPort}")
        when (event?.action) {
            DragEvent.ACTION_DRAG_LOCATION -> {
            }
            DragEvent.ACTION_DRAG_STARTED -> {
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                val image = if (view is ViewPort) view as ViewPort else null
                image?.imageView?.alpha = 0.5f
                (if (view is ViewPort) view as ViewPort else null)?.imageView?.invalidate()
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                val image = if (view is ViewPort) view as ViewPort else null
                image?.imageView?.alpha = 1f
                (if (view is ViewPort) view as ViewPort else null)?.imageView?.invalidate()
                inSwapMode = false
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                inSwapMode = false
            }
            DragEvent.ACTION_DROP -> {
                val image = if (view is ViewPort) view as ViewPort else null
                image?.imageView?.alpha = 1f
                // When the drag's local state is not a ViewPort, the drop does nothing more and
                // inSwapMode is left unchanged.
                val draggedImage = event.localState as? ViewPort ?: return true
                // Captures this viewport's image before setImage replaces currentImage, so the
                // dragged viewport receives the old image. Both calls force an update with
                // asNewIfNeeded false, so each image keeps its stored matrix unless the viewport
                // sizes differ.
                val temp = currentImage
                draggedImage.currentImage?.let { setImage(it, true,false) }
                temp?.let { draggedImage.setImage(it, true,false) }
                imageView.invalidate()
                (if (view is ViewPort) view as ViewPort else null)?.imageView?.invalidate()
                inSwapMode = false
                return true
            }
        }
        return true
    }

    /**
     * Click and long-press bookkeeping runs first. After that, the event goes to all three
     * detectors, but only when an image is loaded. An ACTION_UP that counts as a click returns
     * early, so the detectors never see that up event.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if(inSwapMode) {return true}
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.postDelayed(onLongClickRunnable, ViewConfiguration.getLongPressTimeout().toLong())
                // Both detectors are reset on every new touch-down, so state from the previous
                // gesture does not carry over.
                moveDetector?.resetStateAfterActionUp()
                rotateDetector?.resetStateAfterActionUp()
                isPressed = true
                startX = event.x
                startY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                endX = event.x
                endY = event.y
                // The long press is cancelled once the finger drifts more than 8 px on either axis
                // from the down point.
                if (abs(startX - endX) > 8f || abs(startY - endY) > 8f) {
                    /* User is moving his finger on screen. Might be a swipe. Prevent long press. */
                    handler.removeCallbacks(onLongClickRunnable)
                } else {
                    Timber.d("Probably a stable point")
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(onLongClickRunnable)
            }
            MotionEvent.ACTION_UP -> {
                handler.removeCallbacks(onLongClickRunnable)
                isPressed = false
                endX = event.x
                endY = event.y
                if(inSwapMode) {return true}
                if(isClick()) {
                    onClickListener?.invoke(this)
                    return true
                }
            }
        }

        // With no image loaded, only the placeholder is shown and gestures are not applied.
        if(currentImage == null || event == null) {
            return true
        }
        rotateDetector?.onTouchEvent(event)
        moveDetector?.onTouchEvent(event)
        scaleDetector?.onTouchEvent(event)
        return true
    }

    /**
     * With an image loaded, a tap is an up within 8 px of the down on both axes. Example: down at
     * (100, 100) and up at (106, 103) is a click, but up at (110, 100) is not. With no image,
     * every up is a click, so tapping the placeholder always reaches onClickListener.
     */
    private fun isClick(): Boolean {
        return if(currentImage != null) {
            abs(startX - endX) <= 8f && abs(startY - endY) <= 8f
        } else {
           true
        }
    }

    /**
     * Returns early for the same image unless forceImageUpdate is set. Otherwise it either places
     * the image afresh through setNewImage or restores its stored matrix. To restore, it removes
     * the stored rotation, takes the larger of the stored scale and the scale that covers the
     * view, rotates back, and later shifts the image to the stored pan before snapping through
     * postGesture.
     */
    fun setImage(image: ViewPortImageUiData, forceImageUpdate: Boolean = false, asNewIfNeeded: Boolean = true) {
        if (currentImage?.isSameImage(image) == true && !forceImageUpdate) return
        // Both dimensions must differ. Example: a stored 1000x800 against a current 1000x600 gives
        // false, so the stored matrix is kept.
        val isDifferentDimensions =
            (image.viewportWidth != viewportWidth && image.viewportHeight != viewportHeight)
        // Matrix() is the identity and Matrix equality compares entries, so an image whose matrix
        // was never changed is placed as new.
        if ((image.matrix == Matrix() && asNewIfNeeded) || isDifferentDimensions) {
            setNewImage(image)
            return
        }
        currentImage = image
        val bitmap = getImageBitmap(image, false)
        if (bitmap == null) {
            return
        } else {
            imageView.setImageBitmap(bitmap)
            // If the view already shows exactly this matrix, only the bitmap and currentImage are
            // updated.
            if (image.matrix == imageView.imageMatrix) return
            imageView.imageMatrix.reset()
            imageView.scaleType = ImageView.ScaleType.MATRIX
            val bDIWidth: Int = imageView.drawable.intrinsicWidth
            val bDIHeight: Int = imageView.drawable.intrinsicHeight
            val matrixValues = FloatArray(9)
            image.matrix.getValues(matrixValues)
            // Rounds the rotation to whole degrees. Example: a 90° matrix has scale X 0 and skew X
            // -s; atan2(-s, 0) is -90°, and negating it gives 90.
            val rotation = (-atan2(
                matrixValues[Matrix.MSKEW_X].toDouble(),
                matrixValues[Matrix.MSCALE_X].toDouble()
            ) * (180 / Math.PI)).roundToInt()
            if (rotation != 0) {
                // This is the same object as image.matrix, not a copy, so removing the rotation
                // also changes the image's stored matrix.
                val rotatedMatrix = image.matrix
                // Once the rotation is removed, matrixValues holds the unrotated scale and
                // translation read below.
                rotatedMatrix.preRotate(-rotation.toFloat())
                rotatedMatrix.getValues(matrixValues)
            }
            val needScale = getCalculatedScale(bDIWidth, bDIHeight, rotation)

            // Computes the length of the first column, which is the uniform scale once rotation is
            // gone. Example: entries 2 and 0 give 2.
            val currentScale = sqrt(
                matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]
            )

            val matrix = Matrix()
            // Example: needScale 1.5 and currentScale 2 gives a scale of 2. The stored zoom is
            // kept unless it no longer covers the view.
            if (needScale > currentScale) {
                matrix.postScale(needScale, needScale)
            } else {
                matrix.postScale(currentScale, currentScale)
            }

            // Because preRotate is used on a matrix that only scales, the rotation is applied
            // about the drawable's centre before the scale.
            if (rotation != 0) {
                matrix.preRotate(
                    rotation.toFloat(), imageView.drawable.intrinsicWidth.toFloat() / 2f,
                    imageView.drawable.intrinsicHeight.toFloat() / 2f
                )
            }

            val newPanX = matrixValues[Matrix.MTRANS_X]
            val newPanY = matrixValues[Matrix.MTRANS_Y]

            imageView.imageMatrix = matrix
            imageView.invalidate()

            // Runs on a later main-thread turn, after the scale and rotation above are applied.
            // The difference between the stored pan and the new pan moves the image back. Example:
            // a stored pan of (-50, -20) and a new pan of (0, 0) give postTranslate(-50, -20).
            Handler(Looper.getMainLooper()).post {
                val oldPanX: Float = imageView.getPanX()
                val oldPanY: Float = imageView.getPanY()
                val newMatrix = imageView.imageMatrix
                newMatrix.postTranslate(
                    newPanX - oldPanX,
                    newPanY - oldPanY
                )
                currentImage?.matrix = newMatrix
                imageView.imageMatrix = newMatrix
                imageView.invalidate()
                postGesture()
            }

        }
    }

    /**
     * Loads a downscaled bitmap, hides the view, builds a centre-crop matrix that fills the
     * viewport, and fades the image in from 0.3 to 1 over 300 ms. The matrix is stored on a later
     * main-thread turn. Example: a 1000x800 viewport with a 2000x1000 bitmap gives scaleY 0.8 and
     * scaleX 0.5, so the scale is 0.8. The image is then 1600x800, with x offset (1000 - 1600) / 2
     * = -300 and y offset 0.
     */
    private fun setNewImage(image: ViewPortImageUiData) {
        val bitmap = getImageBitmap(image, true)
        if (bitmap == null) {
            return
        } else {
            imageView.alpha = 0f
            imageView.imageMatrix.reset()
            imageView.setImageBitmap(bitmap)
            currentImage = image
            imageView.imageMatrix.reset()
            imageView.scaleType = ImageView.ScaleType.MATRIX
            val bDIWidth: Int = imageView.drawable.intrinsicWidth
            val bDIHeight: Int = imageView.drawable.intrinsicHeight

            //FILL
            val scaleY = viewportHeight.toFloat() / bDIHeight.toFloat()
            val scaleX = viewportWidth.toFloat() / bDIWidth.toFloat()
            val scale = max(scaleY, scaleX)
            val xTranslation = (viewportWidth.toFloat() - (bDIWidth.toFloat() * scale)) / 2f
            val yTranslation = (viewportHeight.toFloat() - (bDIHeight.toFloat() * scale)) / 2f
            // setRectToRect replaces every entry, so the result depends only on the two
            // rectangles. Both rectangles have the same aspect ratio, so CENTER maps them exactly
            // with no extra margin.
            val matrix = imageView.imageMatrix
            matrix.setRectToRect(
                RectF(
                    0f,
                    0f,
                    bDIWidth.toFloat(),
                    bDIHeight.toFloat()
                ), RectF(
                    xTranslation,
                    yTranslation,
                    (bDIWidth.toFloat() * scale) + xTranslation,
                    (bDIHeight.toFloat() * scale) + yTranslation
                ), Matrix.ScaleToFit.CENTER
            )

            ObjectAnimator.ofFloat(imageView, "alpha", 0.3f, 1f).setDuration(300).start()

            Handler(Looper.getMainLooper()).post {
                currentImage?.matrix = matrix
                imageView.imageMatrix = matrix
                imageView.invalidate()
                imageView.requestLayout()
                triggerViewportAdjustment(matrix)
            }
        }
    }

    /**
     * Writes sizes and matrix back into currentImage and notifies. It is reached after setNewImage
     * and at the end of each snap animation. The matrix is stored by reference.
     */
    private fun triggerViewportAdjustment(matrix: Matrix) {
        currentImage?.viewportWidth = viewportWidth
        currentImage?.viewportHeight = viewportHeight
        currentImage?.imageWidth = imageView.drawable.intrinsicWidth
        currentImage?.imageHeight = imageView.drawable.intrinsicHeight
        currentImage?.matrix = matrix
        imageView.imageMatrix = matrix
        onViewportChanged?.invoke(this)
    }

    /**
     * The matrix is copied before and after because postRotate and rePanImage change the view's
     * matrix in place. The animation then plays from the gesture's end state to the corrected one.
     */
    private fun postGesture() {
        val prevMatrix = Matrix()
        prevMatrix.set(imageView.imageMatrix)
        postRotate()
        rePanImage()
        val newMatrix = Matrix()
        newMatrix.set(imageView.imageMatrix)
        animateMatrixChanges(prevMatrix, newMatrix)
    }

    /**
     * Snaps the rotation to the nearest quarter turn using thresholds at 45, 135, 225 and 315
     * degrees on the absolute angle. fixAmount is the target quarter turn. Examples: 100 gives a
     * correction of -10 and fixAmount 90; -100 gives a correction of 10 and fixAmount -90; -30
     * gives a correction of 30 and fixAmount 0.
     */
    private fun postRotate() {
        val rotation = imageView.getImageRotation()
        val absRotation = abs(rotation)
        var fixAmount = 0f
        val correctedRotation: Float = if (absRotation < 45f) {
            -rotation
        } else if (abs(rotation) < 135f) {
            fixAmount = if (rotation < 0) {
                -90f
            } else {
                90f
            }
            if (rotation < 0) {
                -90f - rotation
            } else {
                90f - rotation
            }
        } else if (abs(rotation) < 225f) {
            fixAmount = if (rotation < 0) {
                -180f
            } else {
                180f
            }
            if (rotation < 0) {
                -180f - rotation
            } else {
                180f - abs(rotation)
            }
        } else if (abs(rotation) < 315f) {
            fixAmount = if (rotation < 0) {
                -270f
            } else {
                270f
            }
            if (rotation < 0) {
                -270f - rotation
            } else {
                270f - rotation
            }
        } else {
            fixAmount = if (rotation < 0) {
                -360f
            } else {
                360f
            }
            if (rotation < 0) {
                -360f - rotation
            } else {
                360f - rotation
            }
        }

        val imageMatrix = imageView.imageMatrix
        // The rotation is applied after the existing transform. reScaleAfterRotate then receives
        // the same pivot and the snapped angle.
        imageMatrix.postRotate(
            correctedRotation, imageView.drawable.intrinsicWidth.toFloat() / 2f,
            imageView.drawable.intrinsicHeight.toFloat() / 2f
        )
        imageView.imageMatrix = imageMatrix
        reScaleAfterRotate(
            imageView.drawable.intrinsicWidth.toFloat() / 2f,
            imageView.drawable.intrinsicHeight.toFloat() / 2f,
            fixAmount
        )
    }

    /**
     * Logs the angle as an Amplitude event, and any exception from that is swallowed. The bounds
     * check is then chosen by the snapped angle. A negative angle shares its helper with the equal
     * positive turn; for example, -90 uses rePanTwoSeventy because it equals 270.
     */
    private fun rePanImage() {
        try {
            val prop = mapOf("angle" to imageView.getImageRotation().toInt())
            Amplitude.getInstance().logEvent("debug_rePanImage", prop.toJson())
        } catch (e: Exception) {
            // analytics failures must not affect panning
        }
        // Picks the re-pan by the angle rounded to whole degrees; any value not listed goes to
        // rePanZero.
        when (imageView.getImageRotation().roundToInt()) {
            -360 -> imageView.rePanZero()
            -270 -> imageView.rePanNinety()
            -180 -> imageView.rePanEighty()
            -90 -> imageView.rePanTwoSeventy()
            0 -> imageView.rePanZero()
            90 -> imageView.rePanNinety()
            180 -> imageView.rePanEighty()
            270 -> imageView.rePanTwoSeventy()
            360 -> imageView.rePanZero()
            else -> imageView.rePanZero()
        }
    }

    /**
     * Computes the factor that makes the unrotated image cover the view, with the view's sides
     * swapped when isLandscape is false. It applies the factor only above 1, so the image is only
     * ever enlarged. Example (landscape): a view 1000 wide and 800 high with a 800x600 image gives
     * max(1.25, 1.333) = 1.333.
     */
    private fun reScale(isLandscape: Boolean, pX: Float, pY: Float) {
        val imageWidth = imageView.getImageWidth()
        val imageHeight = imageView.getImageHeight()


        val xScaleLandscape: Float = if (isLandscape) {
            width / imageWidth
        } else {
            height / imageWidth
        }
        val yScaleLandscape: Float = if (isLandscape) {
            height / imageHeight
        } else {
            width / imageHeight
        }
        val scale = max(xScaleLandscape, yScaleLandscape)
        if (scale > 1) {
            val imageMatrix = imageView.imageMatrix
            imageMatrix.postScale(scale, scale, pX, pY)
            imageView.imageMatrix = imageMatrix
        }
    }

    /**
     * angle is the snapped quarter turn from postRotate. For 0, 180 and 360, each image side is
     * compared with the matching view side; for 90 and 270 the sides are swapped. reScale runs
     * only if the image is smaller on either side, and any other angle does nothing.
     */
    private fun reScaleAfterRotate(pX: Float, pY: Float, angle: Float) {
        val imageWidth: Float = imageView.getImageWidth()
        val imageHeight: Float = imageView.getImageHeight()
        when (angle.roundToInt()) {
            0, -180, 180, -360, 360 -> {
                if (imageHeight < height || imageWidth < width) {
                    reScale(true, pX, pY)
                }
            }
            -90, -270, 90, 270 -> {
                if (imageHeight < width || imageWidth < height) {
                    reScale(false, pX, pY)
                }
            }
        }
    }

    /**
     * Must be called once after construction, before setImage or any touch.
     */
    fun init() {

        isEnabled = true
        isFocusable = true
        isClickable = true

        tnPhotoFilterProvider = TnPhotoFilterProvider(context)

        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        initListeners()
        initDetectors(context)
        initImageView()
        // Passes the view's standard long click to onLongClickListener and reports it as handled.
        setOnLongClickListener {
            onLongClickListener?.invoke(this)
            true
        }
    }

    /**
     * Clears the image and shows the cached placeholder again with CENTER_INSIDE, so onTouch stops
     * sending events to the detectors.
     */
    fun removeImage() {
        currentImage = null
        imageView.setImageDrawable(null)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageDrawable(initAnimatedDrawable())
    }

    /**
     * An 8 px teal stroke marks the selected viewport; 0 hides it.
     */
    fun selectViewPort(select: Boolean) {
        cardView?.strokeWidth = if (select) 8 else 0
    }

    companion object {
        /**
         * Upper limit for getImageScale, checked in onScale before each zoom step.
         */
        private const val MAX_SCALE_FACTOR = 5.5f
    }
}

/**
 * Gives the displayed height with rotation removed: intrinsic height times the unrotated Y scale.
 * Example: 1000 × 0.8 = 800.
 */
internal fun ImageView.getImageHeight(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return drawable.intrinsicHeight * values[Matrix.MSCALE_Y]
}

/**
 * Returns degrees in the range -180 to 180, negated so a matrix built with postRotate(30) reads
 * 30. For that matrix, scale X is cos 30 and skew X is -0.5, so -atan2(-0.5, 0.866) = 30.
 */
internal fun ImageView.getImageRotation(): Float {
    val values = FloatArray(9)
    imageMatrix.getValues(values)
    return (-atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()) * (180 / PI)).toFloat()
}

/**
 * Length of the first column of the unrotated matrix, used as the uniform zoom.
 */
internal fun ImageView.getImageScale(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    val skewY = values[Matrix.MSKEW_Y].toDouble()
    return sqrt(skewY * skewY +
            values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]).toFloat()
}

internal fun ImageView.getImageWidth(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return drawable.intrinsicWidth * values[Matrix.MSCALE_X]
}

/**
 * preRotate does not touch the translation entries, so this equals the raw MTRANS_X of the view's
 * matrix.
 */
internal fun ImageView.getPanX(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return values[Matrix.MTRANS_X]
}

internal fun ImageView.getPanY(): Float {
    val values = FloatArray(9)
    getUnRotatedMatrix().getValues(values)
    return values[Matrix.MTRANS_Y]
}

/**
 * Works on a copy, so the view's matrix is unchanged. Undoing the rotation puts the scale on the
 * diagonal for the size getters.
 */
private fun ImageView.getUnRotatedMatrix(): Matrix =
    Matrix(imageMatrix).also { matrix ->
        val values = FloatArray(9)
        imageMatrix.getValues(values)
        val rotation =
            (-atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()) * (180 / PI)).toFloat()
        if (rotation != 0f) {
            //rotate opposite to current rotation
            matrix.preRotate(-rotation)
        }
    }

// The rePan functions translate the image back inside the view bounds for the given rotation.
internal fun ImageView.rePanEighty() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX > getImageWidth() -> {
            doPan = true
            x = getImageWidth() - panX
        }
        panX < width -> {
            doPan = true
            x = width - panX
        }
    }
    when {
        panY < height -> {
            doPan = true
            y = height - panY
        }
        panY > getImageHeight() -> {
            doPan = true
            y = getImageHeight() - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * At 90° the image spans x from panX minus the image height to panX, and y from panY to panY plus
 * the image width. The bounds below keep that span over the whole view.
 */
internal fun ImageView.rePanNinety() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX < width -> {
            doPan = true
            x = width - panX
        }
        panX > getImageHeight() -> {
            doPan = true
            x = getImageHeight() - panX
        }
    }
    when {
        panY > 0 -> {
            doPan = true
            y = -panY
        }
        panY < (height - getImageWidth()) -> {
            doPan = true
            y = (height - getImageWidth()) - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * At 270° the image spans x from panX to panX plus the image height, and y from panY minus the
 * image width to panY. The bounds below keep that span over the whole view.
 */
internal fun ImageView.rePanTwoSeventy() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX > 0 -> {
            doPan = true
            x = -panX
        }
        panX < (width - getImageHeight()) -> {
            doPan = true
            x = (width - getImageHeight()) - panX
        }
    }
    when {
        panY > getImageWidth() -> {
            doPan = true
            y = getImageWidth() - panY
        }
        panY < height -> {
            doPan = true
            y = height - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
    }
}

/**
 * Unrotated case: the top-left corner must lie between view size minus image size and 0. Example:
 * width 1000, image width 1200 and panX -300 give a shift of (1000 - 1200) + 300 = 100, to -200.
 * If the image is smaller than the view, the two bounds conflict and the first branch wins.
 */
internal fun ImageView.rePanZero() {
    var doPan = false
    var x = 0f
    var y = 0f
    val panX = getPanX()
    val panY = getPanY()
    when {
        panX > 0 -> {
            doPan = true
            x = -panX
        }
        panX < (width - getImageWidth()) -> {
            doPan = true
            x = (width - getImageWidth()) - panX
        }
    }
    when {
        panY > 0 -> {
            doPan = true
            y = -panY
        }
        panY < height - getImageHeight() -> {
            doPan = true
            y = (height - getImageHeight()) - panY
        }
    }
    if (doPan) {
        val matrix = imageMatrix
        matrix.postTranslate(x, y)
        this.imageMatrix = matrix
        invalidate()
    }
}
