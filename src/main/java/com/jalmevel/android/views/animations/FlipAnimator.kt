package com.jalmevel.android.views.animations

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View

/**
 * Turns a two-faced item round its vertical axis: the face that is hidden turns away edge-on, then
 * the face that is shown turns in from edge-on. With flipToBack the back view ends up showing,
 * otherwise the front view.
 */
object FlipAnimator {

    private const val HALF_FLIP_DURATION = 150L
    private const val CAMERA_DISTANCE = 8000

    fun flipView(context: Context, backView: View, frontView: View, flipToBack: Boolean) {
        val shown = if (flipToBack) backView else frontView
        val hidden = if (flipToBack) frontView else backView
        val distance = CAMERA_DISTANCE * context.resources.displayMetrics.density
        shown.cameraDistance = distance
        hidden.cameraDistance = distance

        hidden.visibility = View.VISIBLE
        hidden.rotationY = 0f
        shown.rotationY = -90f

        val turnAway = ObjectAnimator.ofFloat(hidden, View.ROTATION_Y, 0f, 90f).setDuration(HALF_FLIP_DURATION)
        turnAway.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                hidden.visibility = View.INVISIBLE
                hidden.rotationY = 0f
            }
        })
        val turnIn = ObjectAnimator.ofFloat(shown, View.ROTATION_Y, -90f, 0f).setDuration(HALF_FLIP_DURATION)
        AnimatorSet().apply {
            playSequentially(turnAway, turnIn)
            start()
        }
    }
}
