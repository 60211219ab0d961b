/*
 * Extracts the template carried by a controls event. The declared result type allows that template
 * to be null.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.ui.controls.ControlsEvent
import io.reactivex.functions.Function

 object PostcardPresenterSubscribeToChooseTemplate2 : Function<ControlsEvent, Template?> {
    @Throws(Exception::class)
    override fun apply(t: ControlsEvent): Template? {
        return t.template
    }

}
