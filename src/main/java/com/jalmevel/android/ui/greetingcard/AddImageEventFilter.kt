/*
 * Rx predicate that keeps only ControlsEvent values with one fixed event code; any other event is
 * filtered out.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

object AddImageEventFilter : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        // 512 is the add-image controls event
        return e.event == 512
    }
}
