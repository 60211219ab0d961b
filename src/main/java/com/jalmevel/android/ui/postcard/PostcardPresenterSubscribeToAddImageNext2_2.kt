/*
 * Accepts every controls event, so a filter built on it never drops anything.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToAddImageNext2_2 : Predicate<ControlsEvent> {
    override fun test(t: ControlsEvent): Boolean {
        return true
    }

}
