/*
 * Maps a ControlsEvent to its landscape flag, which turns an event stream into a Boolean stream.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Function

internal object PostcardPresenterSubscribeToOrientationS2 : Function<ControlsEvent, Boolean> {
    override fun apply(e: ControlsEvent): Boolean {
        return e.landscape
    }
}
