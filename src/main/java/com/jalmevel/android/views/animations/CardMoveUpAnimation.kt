/*
 * Slides a card up by how far a given view's on-screen bottom sits below half the container's
 * height, and animates it back to rest. Two flags make each call run only from its matching rest
 * state; otherwise the callback runs at once.
 */
package com.jalmevel.android.views.animations

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class CardMoveUpAnimation(
    private val container: View,
    private val card: ViewGroup
) {

    /**
     * isMoved turns true when moveUp ends and false when moveDown ends; isMoving is true while
     * either runs, so overlapping calls skip the animation.
     */
    private var isMoved: Boolean = false
    private var isMoving: Boolean = false

    /**
     * Compares the view's global visible bottom with half the container height: height 1000 gives
     * 500, a bottom at 800 gives 300, and a bottom at or above 500 gives 0.
     */
    private fun calculateCardYTranslation(view: ViewGroup): Float {
        val containerYPosition = container.height / 2
        val possitionRect = Rect()
        view.getGlobalVisibleRect(possitionRect)

        val viewBottom = possitionRect.bottom
        if (viewBottom > containerYPosition) {
            return Math.abs(viewBottom - containerYPosition).toFloat()
        }
        return 0f
    }

    fun moveDown(andThen: (() -> Unit)?) {
        if (isMoved && !isMoving) {
            isMoving = true
            card.animate().translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(ZOOM_ANIMATION_DURATION)
                .withEndAction {
                    isMoved = false
                    isMoving = false
                    // Pins translation and scale to their resting values once the animation ends.
                    card.translationX = 0.0f
                    card.translationY = 0.0f
                    card.scaleX = 1f
                    card.scaleY = 1f
                    andThen?.invoke()
                }
        } else {
            andThen?.invoke()
        }
    }

    fun moveUp(view: ViewGroup?, andThen: (() -> Unit)?) {
        if (!isMoved && !isMoving && view != null) {
            isMoving = true

            // Negated so the card rises by that distance.
            val destinationTranslationY = -calculateCardYTranslation(view)
            card.animate().translationY(destinationTranslationY).setStartDelay(0).setDuration(ZOOM_ANIMATION_DURATION)
                .withEndAction {
                    isMoved = true
                    isMoving = false
                    andThen?.invoke()
                }
        } else {
            andThen?.invoke()
        }
    }

    companion object {
        const val ZOOM_ANIMATION_DURATION = 300L
    }
}
