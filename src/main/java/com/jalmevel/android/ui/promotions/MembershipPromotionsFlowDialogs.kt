/*
 * Builds the alert dialogs for each error outcome of the membership promotion flow, one nested
 * CtaDialogsBase subclass per case, named after the matching MembershipPromotionUiAction objects.
 * Each constructor's init block sets the title, message and a single positive button from string
 * resources, passes the caller's optional positiveButtonClicked callback to that button, and turns
 * cancelling off.
 */
package com.jalmevel.android.ui.promotions

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.ui.dialogs.CtaDialogsBase

/**
 * Has no state or members of its own; it only groups the nested dialog classes, which need no
 * outer instance, e.g. MembershipPromotionsFlowDialogs.ShowNonMemberDialog(context).
 */
class MembershipPromotionsFlowDialogs(
) {

    class ShowAlreadyAcceptedDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
    ) : CtaDialogsBase(context) {

        init {
            // title
            setDialogTitle(context.resources.getString(R.string.membership_promotion_error_state_header))
            // message
            setDialogMessage(context.resources.getString(R.string.membership_promotion_error_already_activated))
            // positive button
            setPositiveButton(
                context.resources.getString(R.string.base_okay_thanks),
                positiveButtonClicked
            )
            // Cancelling is turned off, leaving the positive button and its optional callback as
            // the intended way to close the dialog.
            setCancelable(false)
        }
    }

    class ShowExpiredOrCancelledMemberDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
    ) : CtaDialogsBase(context) {

        init {
            // title
            setDialogTitle(context.resources.getString(R.string.alert_no_message_title))
            // message
            setDialogMessage(context.resources.getString(R.string.membership_promotion_error_not_eligible))
            // positive button
            setPositiveButton(
                context.resources.getString(R.string.base_okay),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    /**
     * Same title, message and button text as ShowExpiredOrCancelledMemberDialog; only the class,
     * and so the action that leads to it, differs.
     */
    class ShowNonMemberDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
    ) : CtaDialogsBase(context) {

        init {
            // title
            setDialogTitle(context.resources.getString(R.string.alert_no_message_title))
            // message
            setDialogMessage(context.resources.getString(R.string.membership_promotion_error_not_eligible))
            // positive button
            setPositiveButton(
                context.resources.getString(R.string.base_okay),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    class ShowRenewalDatePassesDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
    ) : CtaDialogsBase(context) {

        /**
         * Same title and message as the two not-eligible dialogs above, but the button uses
         * base_okay_thanks, as ShowAlreadyAcceptedDialog does.
         */
        init {
            // title
            setDialogTitle(context.resources.getString(R.string.alert_no_message_title))
            // message
            setDialogMessage(context.resources.getString(R.string.membership_promotion_error_not_eligible))
            // positive button
            setPositiveButton(
                context.resources.getString(R.string.base_okay_thanks),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }
}
