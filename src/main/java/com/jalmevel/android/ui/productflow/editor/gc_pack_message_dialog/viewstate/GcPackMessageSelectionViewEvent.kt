/*
 * The one event the view model emits, telling the view to close the dialog once saving succeeds.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent

sealed class GcPackMessageSelectionViewEvent : ViewEvent {
    object OnDismiss : GcPackMessageSelectionViewEvent()
}
