package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent

import io.reactivex.functions.Predicate

/**
 * Every event code other than this one is dropped.
 */
internal object AddImageNextEventPredicate : Predicate<ControlsEvent> {
    override fun test(e: ControlsEvent): Boolean {
        // controls event code for moving on from the image step
        return e.event == 512
    }
}
