/*
 * Groups the settings-flow success dialogs under one sealed type, so its only direct subclasses
 * are the ones in this file. Each subclass sets up a CtaDialogsBase in init with a fixed title, a
 * fixed message and an OK button that runs the optional callback.
 */
package com.jalmevel.android.ui.account.settings.user

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.ui.dialogs.CtaDialogsBase

sealed class SettingsOptionsFlowDialogs {

    class UpdateEmailSuccessDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.email_updated_title))
            setDialogMessage(context.resources.getString(R.string.email_updated_msg))
            // The button is added even when the callback is null.
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    class UpdatePasswordSuccessDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.password_updated_title))
            setDialogMessage(context.resources.getString(R.string.password_updated_msg))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }
}
