/*
 * Groups the promotion-flow error and info dialogs. Each one is a CtaDialogsBase subclass that
 * sets everything in its init block: text from string resources, one positive button tied to an
 * optional callback, and in some cases setCancelable(false). Callers build the variant that fits
 * an outcome, and the variants share no state. They differ only in their texts, in whether they
 * set a title, and in whether they turn off cancelling.
 */
package com.jalmevel.android.ui.promotions

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.ui.dialogs.CtaDialogsBase

/**
 * This class only serves as a namespace and holds no state; the nested classes are not inner, so
 * they are built without an instance of it, as in
 * PromotionsFlowDialogs.ShowNoInternetDialog(context).
 */
class PromotionsFlowDialogs {

    /**
     * The callback goes straight to the positive button and defaults to null, so callers that only
     * need the dialog shown can leave it out.
     */
    class ShowNoInternetDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.internet_connection_required_msg_generic_title))
            setDialogMessage(context.resources.getString(R.string.internet_connection_required_msg_generic))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
            // setCancelable(false) is passed to the base dialog; variants that skip this call keep
            // the CtaDialogsBase default.
            setCancelable(false)
        }
    }

    class ShowAlreadyMemberDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.b2b_error_state_header))
            setDialogMessage(context.resources.getString(R.string.b2b_error_already_member))
            setPositiveButton(
                context.resources.getString(R.string.b2b_error_state_cta_positive_btn),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    class ShowAlreadyUsedThisCode(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.promo_error_dialog_title))
            // This variant pairs the promo error title with the error_already_member message and
            // the b2b positive button label.
            setDialogMessage(context.resources.getString(R.string.error_already_member))
            setPositiveButton(
                context.resources.getString(R.string.b2b_error_state_cta_positive_btn),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    class ShowAlreadyActiveDifferentCodeDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.b2b_error_state_header))
            setDialogMessage(context.resources.getString(R.string.b2b_error_already_activated_different_offer))
            setPositiveButton(
                context.resources.getString(R.string.b2b_error_state_cta_positive_btn),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }


    class ShowAlreadyActivatedAnotherCodeDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        /**
         * There is no setCancelable call here; the same holds for the duplicate-code,
         * remaining-balance and limit-exceeded dialogs.
         */
        init {
            setDialogTitle(context.resources.getString(R.string.b2b_error_state_header))
            setDialogMessage(context.resources.getString(R.string.b2b_already_activated_another_promo_code))
            setPositiveButton(
                context.resources.getString(R.string.b2b_error_state_cta_positive_btn),
                positiveButtonClicked
            )
        }
    }

    class ShowB2BRemainingBalanceDialog(
        context: Context,
        promotion: Promotion,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        /**
         * Only a message and a button are set here, with no title.
         */
        init {
            // getString fills the message's format argument with the currency and the balance
            // joined with no space, for example € and 12.50 give €12.50; payload is nullable, so
            // both getters are reached through safe calls.
            setDialogMessage(
                context.resources.getString(
                    R.string.b2b_remaining_balance_alert_dailog_message,
                    "${promotion.payload?.getB2BPromotionCurrency()}${promotion.payload?.getB2BPromotionBalancePrice()}"
                )
            )
            setPositiveButton(
                context.resources.getString(R.string.b2b_alert_dailog_btn),
                positiveButtonClicked
            )
        }
    }

    class ShowDuplicatePromoCodeDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.b2b_error_state_header))
            // This dialog uses the same b2b header and button label as the already-member dialog,
            // with the duplicate-code message.
            setDialogMessage(context.resources.getString(R.string.b2b_error_duplicate_code))
            setPositiveButton(
                context.resources.getString(R.string.b2b_error_state_cta_positive_btn),
                positiveButtonClicked
            )
        }
    }

    class ShowPromotionInvalidDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        init {
            // The invalid and expired dialogs share the title and the okay label and differ only
            // in their message text.
            setDialogTitle(context.resources.getString(R.string.promo_error_dialog_title))
            setDialogMessage(context.resources.getString(R.string.promo_error_dialog_msg_wrong))
            setPositiveButton(
                context.resources.getString(R.string.promo_error_dialog_okay),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    class ShowPromotionExpiredDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.promo_error_dialog_title))
            setDialogMessage(context.resources.getString(R.string.promo_error_dialog_msg_expired))
            setPositiveButton(
                context.resources.getString(R.string.promo_error_dialog_okay),
                positiveButtonClicked
            )
            setCancelable(false)
        }
    }

    class ShowPromotionLimitExceededDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) :
        CtaDialogsBase(context) {
        init {
        // As in the remaining-balance dialog, no title is set, only the limit message and the okay
        // button.
        setDialogMessage(context.resources.getString(R.string.promo_error_dialog_msg_limit))
            setPositiveButton(
                context.resources.getString(R.string.promo_error_dialog_okay),
                positiveButtonClicked
            )
        }
    }
}
