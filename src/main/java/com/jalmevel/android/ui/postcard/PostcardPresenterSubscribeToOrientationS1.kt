/*
 * Keeps only ControlsEvent values whose event code equals 49, so any other control event is
 * discarded.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToOrientationS1 : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        return e.event == 49
    }
}
