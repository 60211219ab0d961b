/*
 * Passes only ControlsEvent values whose event code equals 851, leaving other control events out.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object ShowPostageDatePickerPredicate : Predicate<ControlsEvent> {
    override fun test(it: ControlsEvent) = it.event == 851
}
