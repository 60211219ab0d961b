package com.jalmevel.android.views

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Starts slowly, speeds up through the middle and settles slowly at the end (a cosine curve).
 */
class CustomInterpolator : Interpolator {

    override fun getInterpolation(input: Float): Float = ((1 - cos(input * PI)) / 2).toFloat()
}
