/*
 * Returns the same fade animations for any step, because the receiver is unused; a new NavOptions
 * is built on each call.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.navigation.NavOptions
import com.jalmevel.android.R

fun ProductFlowStep.getDefaultNavigationOptions(): NavOptions =
    NavOptions.Builder()
        .setEnterAnim(R.anim.slow_fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.slow_fade_in)
        .setPopExitAnim(R.anim.fade_out)
        .build()
