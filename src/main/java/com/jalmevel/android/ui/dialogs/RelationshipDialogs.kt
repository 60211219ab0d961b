/*
 * Asks the user about a relationship for an address book entry, with a message that names the
 * address when one is given.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R

class RelationshipDialogs(
    context: Context,
    addressName: String? = null,
    positive: (() -> Unit)? = null
) : AlertDialog(context) {

    init {
        setTitle(R.string.addressbook_relation_dialog_title)

        setMessage(
            if (addressName.isNullOrEmpty()) {
                context.getString(R.string.addressbook_relation_dialog_description)
            } else {
                context.getString(R.string.addressbook_relation_dialog_edit_description, addressName)
            }
        )

        super.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.addressbook_relation_dialog_positive),
            DialogInterface.OnClickListener { _, _ -> positive?.invoke() })

        // The negative button dismisses the dialog itself and never calls positive; the positive
        // button only forwards to the optional callback.
        super.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.addressbook_relation_dialog_negative),
            DialogInterface.OnClickListener { _, _ -> dismiss() })
    }
}
