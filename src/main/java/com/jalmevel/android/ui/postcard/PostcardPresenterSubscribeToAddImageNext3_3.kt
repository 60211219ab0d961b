/*
 * Consumer that accepts controls events and does nothing with them, so any effect must come from
 * earlier operators in the chain.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Consumer

 object PostcardPresenterSubscribeToAddImageNext3_3 : Consumer<ControlsEvent> {
    @Throws(Exception::class)
    override fun accept(t: ControlsEvent) {
        // do nothing
    }

}
