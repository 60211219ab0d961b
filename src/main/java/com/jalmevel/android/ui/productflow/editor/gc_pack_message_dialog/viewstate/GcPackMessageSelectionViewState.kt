/*
 * Screen state carrying the options to display; the view model always passes both options, so the
 * empty default list is not used there.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageOption
import java.util.ArrayList

sealed class GcPackMessageSelectionViewState : ViewState {
    data class GcPackMessageOptions(
        val options: List<GcPackMessageOption> = ArrayList()
    ) : GcPackMessageSelectionViewState()
}
