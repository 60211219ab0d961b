/*
 * RxJava filter that keeps only controls events whose event code equals 512 and drops every other
 * event.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

 object PostcardPresenterSubscribeToAddImageNext2_1 : Predicate<ControlsEvent> {
    override fun test(t: ControlsEvent): Boolean {
        return t.event == 512
    }

}
