/*
 * Groups the address book confirmation dialogs, each a CtaDialogsBase subclass that sets its
 * title, message and two buttons in its constructor. Callers supply an optional callback for the
 * positive button, and the delete dialog also takes an optional callback for the negative one.
 * Both home address dialogs fill the address's first line into their message.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.kotlin.getStringResource

sealed class AddressBookCtaDialogs {

    /**
     * Asks the user to confirm deleting an address; both callbacks default to null.
     */
    class DeleteAddressDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            // The title, message and positive label come through getStringResource, while the
            // cancel label is read from context resources.
            setDialogTitle(getStringResource(R.string.alert_delete_address_title))
            setDialogMessage(getStringResource(R.string.alert_delete_address_msg))
            setPositiveButton(
                getStringResource(R.string.alert_delete_address_positive_btn),
                positiveButtonClicked
            )
            setNegativeButton(
                context.resources.getString(R.string.cancel_simple),
                negativeButtonClicked
            )
        }
    }

    /**
     * Asks the user to confirm removing the home address; the negative button gets only a label
     * and no callback.
     */
    class RemoveHomeAddressDialog(
        context: Context,
        address: AddressUi,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            setDialogTitle(
                context.resources
                    .getString(R.string.remove_home_address_title)
            )
            // address.line1 fills the placeholder in the message string.
            setDialogMessage(
                context.resources
                    .getString(
                        R.string.remove_home_address_message,
                        address.line1
                    )
            )
            setPositiveButton(
                context.resources
                    .getString(R.string.replace_home_address_positive_message),
                positiveButtonClicked
            )
            setNegativeButton(
                context.resources
                    .getString(R.string.replace_home_address_negative_message)
            )
        }
    }

    /**
     * Asks the user to confirm making the given address the home address.
     */
    class SetNewHomeAddressDialog(
        context: Context,
        address: AddressUi,
        overrideHomeAddress: Boolean,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            // overrideHomeAddress selects only the title: true uses the replace title and false
            // the set-as-home title, while the message and both buttons are the same in either
            // case.
            val title = if (overrideHomeAddress) {
                context.resources
                    .getString(R.string.replace_home_address_title)
            } else {
                context.resources
                    .getString(R.string.set_as_home_address)
            }

            setDialogTitle(title)
            setDialogMessage(
                context.resources
                    .getString(
                        R.string.replace_home_address_message,
                        address.line1
                    )
            )
            setPositiveButton(
                context.resources
                    .getString(R.string.replace_home_address_positive_message),
                positiveButtonClicked
            )
            // The negative button has only a label, with no callback passed in.
            setNegativeButton(
                context.resources
                    .getString(R.string.replace_home_address_negative_message)
            )
        }
    }
}
