/*
 * Passes only ControlsEvent values whose event code equals 852, leaving other control events out.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object PostageDateSetPredicate : Predicate<ControlsEvent> {
    override fun test(it: ControlsEvent) = it.event == 852
}
