/*
 * Rx predicate that lets through only ControlsEvent values whose event field equals one fixed
 * code, dropping all others.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

object AddAddressEventFilter : Predicate<ControlsEvent> {
    override fun test(it: ControlsEvent): Boolean {
        // 618 is the add-address controls event
        return it.event == 618
    }
}
