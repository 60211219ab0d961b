/*
 * Keeps only ControlsEvent values whose event code equals 513; every other event is filtered out.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToFinalNextS1 : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        return e.event == 513
    }
}
