/*
 * Passes only ControlsEvent values whose event code equals 49, leaving other control events out.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object OrientationEventPredicate : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent) = e.event == 49
}
