package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

/**
 * Every event code other than this one is dropped.
 */
internal object AddAddressEventPredicate : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        // controls event code for adding an address
        return e.event == 47
    }
}
