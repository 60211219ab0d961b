/*
 * Shows a plain alert saying the user is already a member, with one OK button whose listener does
 * nothing itself.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R

class AlreadyMemberErrorDialog(context: Context) : AlertDialog(context) {

    init {
        setTitle(R.string.trial_error_already_member_title)
        setMessage(context.getString(R.string.trial_error_already_member_msg))

        super.setButton(BUTTON_POSITIVE, context.getString(R.string.base_ok)) { _, _ -> }
    }
}
