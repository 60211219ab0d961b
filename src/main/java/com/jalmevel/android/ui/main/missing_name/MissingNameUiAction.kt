/*
 * One-off commands for the screen: show a dialog with the given data, or finish.
 */
package com.jalmevel.android.ui.main.missing_name

import com.jalmevel.android.core.views.DialogData

sealed class MissingNameUiAction {
    data class ShowDialog(val dialogData: DialogData) : MissingNameUiAction()
    object Finish : MissingNameUiAction()
}
