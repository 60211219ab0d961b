/*
 * RxJava filter that passes only controls events whose event code equals 622.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object ChooseTemplateEvent622 : Predicate<ControlsEvent> {
    override fun test(it: ControlsEvent): Boolean {
        return it.event == 622
    }
}
