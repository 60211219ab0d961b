package com.jalmevel.android.ui.dialogs

import android.content.Context

import com.jalmevel.android.R

/**
 * AlertDialog asking the user whether to personalise the greeting with the address names.
 */
class AddGreetingFromAddressDialog(context: Context, greeting: String) :
    AlertDialogBase(context) {
    init {
        title = R.string.personalize_greeting_names_dialog_title
        // The greeting is passed as a format argument, so the message resource needs a placeholder
        // for it.
        messageString = context.getString(
            R.string.personalize_greeting_names_dialog_message,
            greeting
        )
        positiveLabel = R.string.add_names_normal
        negativeLabel = R.string.no_thanks_normal
        negativeListener = defaultCancelListener
    }
}
