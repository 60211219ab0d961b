/*
 * Builds the confirmation and notice dialogs used from the home screen, each a CtaDialogsBase
 * subclass configured entirely in its init block. The three discount notices differ only in the
 * title and message string resources they load, and each has a single OK button with an optional
 * callback. The sign-out dialog picks its wording from the number of unsent drafts and adds a
 * Cancel button with its own callback.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import com.jalmevel.android.R

/**
 * With an abstract class and a private constructor it can't be instantiated; it only serves as a
 * container for the dialog classes.
 */
abstract class HomescreenDialogs private constructor() {

    class ExistingDiscountForMembershipDiscount(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {

        init {
            setDialogTitle(context.resources.getString(R.string.membership_discount_existing_discount_dialog_title))
            setDialogMessage(context.resources.getString(R.string.membership_discount_existing_discount_dialog_subtitle))
            val positiveBtnLabel = context.resources.getString(R.string.base_ok)
            setPositiveButton(positiveBtnLabel, positiveButtonClicked)
        }
    }

    class ExistingMemberForDiscount(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {

        init {
            setDialogTitle(context.resources.getString(R.string.membership_discount_existing_dialog_title))
            setDialogMessage(context.resources.getString(R.string.membership_discount_existing_dialog_subtitle))
            val positiveBtnLabel = context.resources.getString(R.string.base_ok)
            setPositiveButton(positiveBtnLabel, positiveButtonClicked)
        }
    }

    class ExpiredMembershipDiscount(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {

        init {
            setDialogTitle(context.resources.getString(R.string.membership_discount_expired_dialog_title))
            setDialogMessage(context.resources.getString(R.string.membership_discount_expired_dialog_subtitle))
            val positiveBtnLabel = context.resources.getString(R.string.base_ok)
            setPositiveButton(positiveBtnLabel, positiveButtonClicked)
        }
    }

    class SignOutConfirmationDialog(
        context: Context,
        draftsCount: Int,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {

        init {
            // Only a count above zero triggers the drafts wording: with 3, the title reads "You
            // have 3 unsent drafts" and the message warns they will be deleted, while 0 or a
            // negative count gives "Log out" with the plain question.
            val title = if (draftsCount > 0) {
                "You have $draftsCount unsent drafts"
            } else {
                "Log out"
            }
            val description = if (draftsCount > 0) {
                "If you log out, they will be deleted. Are you sure you want to log out?"
            } else {
                "Are you sure you want to log out?"
            }
            setDialogTitle(title)
            setDialogMessage(description)
            // Both button labels come from shared string resources, and either callback may be
            // null.
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.base_cancel), negativeButtonClicked)
        }
    }
}
