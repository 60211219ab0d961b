/*
 * Resolves user-facing strings once, when constructed, from the application context: the content
 * of the dialog shown when changing the name fails, and the text shown while the update runs.
 */
package com.jalmevel.android.ui.main.missing_name

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.views.DialogData

class MissingNameFormatter {
    private val context: Context = ApplicationController.getAppContext()

    val errorChangingNameDialogData = DialogData(
        title = context.resources.getString(R.string.oops_something_gone_wrong),
        description = context.resources.getString(R.string.try_again_or_contact),
        positiveCta = context.resources.getString(R.string.Ok)
    )

    val progressText = context.resources.getString(R.string.missing_name_updating)
}
