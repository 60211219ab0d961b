/*
 * Zooms a container so that an inner viewport grows to nearly fill the main container's width and
 * sits centered, and undoes the zoom by reversing the same animators. zoomIn measures both views'
 * screen positions, builds four ObjectAnimators of equal duration for translation and scale, and
 * starts them together. zoomOut reverses those animators, so zoomIn must run first or the lateinit
 * fields are unset. Only the scaleX animator carries an end listener, which updates the zoom flag
 * and runs the caller's callback.
 */
package com.jalmevel.android.views.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class ViewPortZoomAnimator(
    private val mainContainerWidth: Int,
    private val productFrontContainer: View,
    private val viewPort: View
) {
    /**
     * Changes only when the scaleX animation ends, so a click during an animation still sees the
     * previous state.
     */
    private var isViewZoomed: Boolean = false
    lateinit var translateYAnim: ObjectAnimator
    lateinit var translateXAnim: ObjectAnimator
    lateinit var scaleYAnim: ObjectAnimator
    lateinit var scaleXAnim: ObjectAnimator


    /**
     * Viewport center in the container's own coordinates: container at screen x 0 and viewport at
     * x 200 with width 400 give a pivot of 400. Scaling about this point keeps the viewport's
     * center fixed.
     */
    private fun calculateViewportXPivot(): Float {
        val productFrontLocation = IntArray(2)
        val viewPortLocation = IntArray(2)
        productFrontContainer.getLocationOnScreen(productFrontLocation)
        viewPort.getLocationOnScreen(viewPortLocation)
        val viewportPivotX = viewPort.measuredWidth.toFloat() / 2.0f +
                (viewPortLocation[0] - productFrontLocation[0])
        return viewportPivotX
    }

    private fun calculateViewportYPivot(): Float {
        val productFrontLocation = IntArray(2)
        val viewPortLocation = IntArray(2)
        productFrontContainer.getLocationOnScreen(productFrontLocation)
        viewPort.getLocationOnScreen(viewPortLocation)
        val viewportPivotY = viewPort.measuredHeight.toFloat() / 2.0f +
                (viewPortLocation[1] - productFrontLocation[1])
        return viewportPivotY
    }

    private fun initScaleAnimator() {
        val padding = mainContainerWidth / 10

        // mainContainerWidth 1000 gives padding 100 by integer division; a viewport width of 400
        // then gives 1000 / (500 * 1.1), about 1.82.
        val scaleFactor = mainContainerWidth / ((viewPort.measuredWidth + padding) * STAMP_ZOOM_COEFFICIENT)
        val pivotX = calculateViewportXPivot()
        val pivotY = calculateViewportYPivot()
        productFrontContainer.pivotX = pivotX
        productFrontContainer.pivotY = pivotY
        scaleXAnim = ObjectAnimator.ofFloat(productFrontContainer, "scaleX", 1f, scaleFactor)
        scaleXAnim.duration = ZOOM_ANIMATION_DURATION.toLong()
        scaleYAnim = ObjectAnimator.ofFloat(productFrontContainer, "scaleY", 1f, scaleFactor)
        scaleYAnim.duration = ZOOM_ANIMATION_DURATION.toLong()
    }

    private fun initTranslationAnimators() {
        val productFrontLocation = IntArray(2)
        val viewPortLocation = IntArray(2)
        productFrontContainer.getLocationOnScreen(productFrontLocation)
        viewPort.getLocationOnScreen(viewPortLocation)
        val containerWidth = productFrontContainer.width.toFloat()
        val containerHeight = productFrontContainer.height.toFloat()
        val viewportWidth = viewPort.measuredWidth.toFloat()
        val viewportHeight = viewPort.measuredHeight.toFloat()
        val viewportCenterX = viewportWidth / 2.0f +
                (viewPortLocation[0] - productFrontLocation[0])
        val viewportCenterY = viewportHeight / 2.0f +
                (viewPortLocation[1] - productFrontLocation[1])
        val containerCenterX = containerWidth / 2.0f
        val containerCenterY = containerHeight / 2.0f
        // Moves the viewport center onto the container center: container width 1000 (center 500)
        // and viewport center 400 give translateX -100, animated to +100. translateY is written as
        // container minus viewport, so it is animated without negation.
        val translateX = viewportCenterX - containerCenterX
        val translateY = containerCenterY - viewportCenterY
        translateXAnim = ObjectAnimator.ofFloat(productFrontContainer, "translationX", 0f, -translateX)
        translateYAnim = ObjectAnimator.ofFloat(productFrontContainer, "translationY", 0f, translateY)
        translateXAnim.duration = (ZOOM_ANIMATION_DURATION).toLong()
        translateYAnim.duration = (ZOOM_ANIMATION_DURATION).toLong()
    }

    /**
     * Uses isViewZoomed to choose which of the two callbacks will run.
     */
    fun viewClicked(zoomInAndThen: (() -> Unit)? = null, zoomOutAndThen: (() -> Unit)? = null) {
        if (isViewZoomed) {
            zoomOut(zoomOutAndThen)
        } else {
            zoomIn(zoomInAndThen)
        }
    }

    fun zoomIn(andThen: (() -> Unit)?) {
        initTranslationAnimators()
        initScaleAnimator()
        // Clearing first keeps listeners from earlier zooms from firing their old callbacks again.
        scaleXAnim.removeAllListeners()
        scaleXAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isViewZoomed = true
                andThen?.invoke()

            }
        })
        translateXAnim.start()
        translateYAnim.start()
        scaleXAnim.start()
        scaleYAnim.start()
    }

    fun zoomOut(andThen: (() -> Unit)?) {
        scaleXAnim.removeAllListeners()
        scaleXAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                isViewZoomed = false
                andThen ?.invoke()
            }
        })
        // Reversing runs each animator from its end value back to its start, so the views return
        // to the state measured by the last zoomIn.
        translateXAnim.reverse()
        translateYAnim.reverse()
        scaleXAnim.reverse()
        scaleYAnim.reverse()

    }

    companion object {
        const val ZOOM_ANIMATION_DURATION = 300
        const val STAMP_ZOOM_COEFFICIENT = 1.1f
    }

}
