/*
 * One-off picker events for the view, each carrying a callback the view invokes with the user's
 * answer.
 */
package com.jalmevel.android.ui.productflow.photopicker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PhotoPickerViewEvent : ViewEvent {
    class AskToRemoveHandwriting(val handwritingRemoved: () -> Unit) : PhotoPickerViewEvent()
    class ShowApplyTextDialog(val applyToAllCallback: (Boolean, Boolean) -> Unit) : PhotoPickerViewEvent()
}
