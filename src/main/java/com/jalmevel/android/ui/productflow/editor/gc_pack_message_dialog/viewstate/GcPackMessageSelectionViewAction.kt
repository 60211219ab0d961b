/*
 * Actions the dialog sends to its view model: choosing an option only records it, while Next saves
 * whatever was last recorded.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageOption

sealed class GcPackMessageSelectionViewAction : ViewAction {
    object OnNextClicked : GcPackMessageSelectionViewAction()
    data class OnOptionSelected(
        val option: GcPackMessageOption
    ) : GcPackMessageSelectionViewAction()
}
