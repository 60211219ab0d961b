/*
 * Shows a plain alert with the server-error title and message from string resources and one OK
 * button whose empty listener leaves only the default dismissal.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.R

@StabilityInferred(parameters = 1)
class ServerErrorDialog(context: Context) : AlertDialog(context) {

    init {

        setTitle(R.string.trial_error_server_title)
        setMessage(context.getString(R.string.trial_error_server_msg))

        setButton(BUTTON_POSITIVE, context.getString(R.string.base_ok)) { _, _ -> }
    }
}
