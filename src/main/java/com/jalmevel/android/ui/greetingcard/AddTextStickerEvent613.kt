/*
 * RxJava filter that passes only controls events whose event code equals 613.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

object AddTextStickerEvent613 : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        return e.event == 613
    }
}
