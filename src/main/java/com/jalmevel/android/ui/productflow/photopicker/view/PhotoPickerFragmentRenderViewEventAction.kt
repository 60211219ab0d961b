/*
 * Runs the handwritingRemoved callback of an AskToRemoveHandwriting event.
 */
package com.jalmevel.android.ui.productflow.photopicker.view

import com.jalmevel.android.ui.productflow.photopicker.viewstate.PhotoPickerViewEvent

internal class PhotoPickerFragmentRenderViewEventAction(
    private val viewEvent: PhotoPickerViewEvent
) : () -> Unit {
    /**
     * The event passed in must be an AskToRemoveHandwriting, because invoke casts it to that type.
     */
    override fun invoke() {
        (viewEvent as PhotoPickerViewEvent.AskToRemoveHandwriting).handwritingRemoved()
    }
}
