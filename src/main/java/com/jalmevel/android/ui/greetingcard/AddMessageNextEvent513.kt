/*
 * RxJava filter that passes only controls events whose event code equals 513.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object AddMessageNextEvent513 : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        return e.event == 513
    }
}
