/*
 * Maps each ControlsEvent to its landscape flag, so true means landscape and false means not
 * landscape.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Function

object OrientationLandscapeFunction : Function<ControlsEvent, Boolean> {
    override fun apply(it: ControlsEvent) = it.landscape
}
