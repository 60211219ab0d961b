/*
 * Shows a plain network-error alert with a title, a message and a single OK button.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.jalmevel.android.R

class NetworkErrorDialog(context: Context) : AlertDialog(context) {

    init {
        setTitle(R.string.trial_error_network_title)
        setMessage(context.getString(R.string.trial_error_network_msg))
        // The listener is empty because AlertDialog buttons dismiss the dialog on their own after
        // a click.
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.base_ok)) { _, _ -> }
    }
}
