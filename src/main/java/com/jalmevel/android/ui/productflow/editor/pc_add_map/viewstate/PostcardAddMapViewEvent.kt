/*
 * One-off events the view model emits for the view to act on: opening place search, opening the
 * date picker, or closing the dialog.
 */
package com.jalmevel.android.ui.productflow.editor.pc_add_map.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class PostcardAddMapViewEvent : ViewEvent {
    object StartPlacesSearch : PostcardAddMapViewEvent()
    object StartDatePicker : PostcardAddMapViewEvent()
    object DismissDialog : PostcardAddMapViewEvent()
}
