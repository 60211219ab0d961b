/*
 * Defines the sale flow's fixed error and notice dialogs. Each is a CtaDialogsBase subclass whose
 * init block reads its title, message and button labels from the given Context's string resources.
 * Callers build one and may pass a callback for the positive button, which defaults to null. No
 * state is shared between them.
 */
package com.jalmevel.android.ui.sale

import android.content.Context
import com.jalmevel.android.R
import com.jalmevel.android.ui.dialogs.CtaDialogsBase

/**
 * The nested dialogs extend CtaDialogsBase, not this class, so it only groups them under one name.
 */
sealed class SaleFlowDialogs {

    class NoNetworkDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.sign_up_account_server_error_message))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
            // Only this dialog adds a second button, and no callback is passed for it here.
            setNegativeButton(context.resources.getString(R.string.credit_sale_sign_in_dialog_negative))
        }
    }

    class GenericErrorDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.credit_packs_failed_message))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    /**
     * Same title, message and button as GenericErrorDialog; only the class differs.
     */
    class StartCreditSaleFailedDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.credit_packs_failed_message))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    /**
     * Takes all its text from the promo_missed strings and has a single button.
     */
    class StartSaleOverDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.promo_missed_title))
            setDialogMessage(context.resources.getString(R.string.promo_missed_message))
            setPositiveButton(context.resources.getString(R.string.promo_missed_neutral), positiveButtonClicked)
        }
    }
}
