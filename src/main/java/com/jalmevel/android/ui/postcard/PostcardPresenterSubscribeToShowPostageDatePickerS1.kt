/*
 * Keeps only ControlsEvent values whose event code equals 851, while code 852 is matched by a
 * separate filter.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Predicate

internal object PostcardPresenterSubscribeToShowPostageDatePickerS1 : Predicate<ControlsEvent> {
    override fun test(it: ControlsEvent): Boolean {
        return it.event == 851
    }
}
