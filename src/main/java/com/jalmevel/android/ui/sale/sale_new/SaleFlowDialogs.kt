/*
 * Gathers the call-to-action dialogs of the credit sale flow as nested subclasses of
 * CtaDialogsBase. Each dialog sets its title, message and buttons from string resources in its
 * init block, as soon as it is constructed. Each one passes its optional callback to
 * setPositiveButton.
 */
package com.jalmevel.android.ui.sale.sale_new

import android.content.Context

import com.jalmevel.android.R
import com.jalmevel.android.ui.dialogs.CtaDialogsBase

/**
 * Serves only as a namespace here: the nested dialogs extend CtaDialogsBase, not SaleFlowDialogs.
 */
sealed class SaleFlowDialogs {
    class NoNetworkDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.sign_up_account_server_error_message))

            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
            // This is the only dialog with a negative button, and no callback is given for it.
            setNegativeButton(context.resources.getString(R.string.credit_sale_sign_in_dialog_negative))
        }
    }

    class StartCreditSaleFailedDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.credit_packs_failed_message))

            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    /**
     * Uses the same title and message as StartCreditSaleFailedDialog.
     */
    class GenericErrorDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.credit_packs_failed_message))

            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    class StartSaleOverDialog(context: Context, positiveButtonClicked: (() -> Unit)? = null) : CtaDialogsBase(context) {
        init {
            setDialogTitle(context.resources.getString(R.string.promo_missed_title))
            setDialogMessage(context.resources.getString(R.string.promo_missed_message))

            // The positive button takes its label from promo_missed_neutral rather than base_ok.
            setPositiveButton(context.resources.getString(R.string.promo_missed_neutral), positiveButtonClicked)
        }
    }
}
