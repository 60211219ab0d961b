/*
 * Builds the confirmation, result and info dialogs for order history. Each dialog is set up
 * entirely in its init block from string resources and optional click callbacks. Dialogs that
 * extend CtaDialogsBase get already-resolved strings through setter calls. Dialogs that extend
 * AlertDialogBase instead assign resource ids and DialogInterface listeners to properties. Callers
 * build a dialog with only the callbacks they need, and a null callback gives that button no extra
 * action.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import com.jalmevel.android.R
import com.jalmevel.android.utils.ProductNameHelper

/**
 * None of the nested classes extend this sealed class, so it only groups them under one name and
 * cannot serve as a shared type for them.
 */
sealed class OrderHistoryCtaDialogs {

    class HideOrderDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogMessage(context.resources.getString(R.string.alert_hide_card_msg_new))
            setPositiveButton(context.resources.getString(R.string.yes_hide_order_normal), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.go_back_normal), negativeButtonClicked)
        }
    }

    class CancelCardsOrderDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            // The whole-order message is formatted with the cards_lowercase text as its argument,
            // so the same message resource can name other kinds of product.
            setDialogMessage(context.resources.getString(R.string.cancel_whole_product_order_confirm_message, context.resources.getString(R.string.cards_lowercase)))
            // The positive slot holds the keep-order label, so the callback that really cancels
            // the order must be passed as negativeButtonClicked.
            setPositiveButton(context.resources.getString(R.string.keep_order_normal), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.cancel_order_normal), negativeButtonClicked)
        }
    }

    class CancelCardsOrderResultDialog(context: Context, canceledSuccessfully: Boolean): CtaDialogsBase(context) {
        init {
            // The flag only picks which message is shown; in both cases the dialog offers just an
            // OK button with no callback.
            val message = if (canceledSuccessfully)
                context.resources.getString(R.string.cancel_cards_order_succeeded)
            else
                context.resources.getString(R.string.cancel_cards_order_failed)

            setDialogMessage(message)
            setNeutralButton(context.resources.getString(R.string.okay_normal))
        }
    }

    class CancelSingleProductOrderDialog(
        context: Context,
        productName: String,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            // productName is treated as a type value and turned into display text by
            // ProductNameHelper before it fills the message placeholder.
            setDialogMessage(context.resources.getString(R.string.cancel_single_product_order_confirm_message, ProductNameHelper(context).getProductNameFromType(productName)))
            setPositiveButton(context.resources.getString(R.string.keep_order_normal), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.cancel_order_normal), negativeButtonClicked)
        }
    }

    class CancelSingleProductOrderResultDialog(
        context: Context,
        productName: String,
        recipientName: String,
        canceledSuccessfully: Boolean
    ) : CtaDialogsBase(context) {
        init {
            // The success text takes both the display name and recipientName, while the failure
            // text takes only the display name.
            val message = if (canceledSuccessfully)
                context.resources.getString(R.string.cancel_single_product_order_succeeded, ProductNameHelper(context).getProductNameFromType(productName), recipientName)
            else
                context.resources.getString(R.string.cancel_single_product_order_failed, ProductNameHelper(context).getProductNameFromType(productName))

            setDialogMessage(message)
            setNeutralButton(context.resources.getString(R.string.okay_normal))
        }
    }

    class ResendCardDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogMessage(context.resources.getString(R.string.resend_card_text))
            setPositiveButton(context.resources.getString(R.string.resend_this_card_normal), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.go_back_normal), negativeButtonClicked)
        }
    }

    class ResendCardResultDialog(context: Context, resentSuccessfully: Boolean, failureReason: String = ""): CtaDialogsBase(context) {
        init {
            val message = if (resentSuccessfully)
                context.resources.getString(R.string.resent_card_successfully)
            else {

                // The reason must equal this exact literal text to get the already-sent message;
                // any other value, including the default, gets the generic failure message.
                when (failureReason) {
                    "Shipment already resent" -> context.resources.getString(R.string.resent_card_already_sent)
                    else -> context.resources.getString(R.string.resent_card_failed)
                }
            }
            setDialogMessage(message)
            setNeutralButton(context.resources.getString(R.string.okay_normal))
        }
    }

    class WhereIsMyOrderDialog(
        context: Context,
        postedOn: String,
        expectedBy: String,
        deliveredBy: String,
        isACard: Boolean = false
    ) : CtaDialogsBase(context) {
        init {
            // Format arguments go in the order postedOn, deliveredBy, expectedBy, which is not the
            // constructor order, so the placeholders in both resources must follow this order;
            // isACard only picks which resource is used.
            val message = if(isACard) context.resources.getString(
                R.string.where_is_my_order_dialog_message,
                postedOn,
                deliveredBy,
                expectedBy
            ) else context.resources.getString(
                R.string.where_is_my_order_big_product_dialog_message,
                postedOn,
                deliveredBy,
                expectedBy
            )
            setDialogMessage(message)
            setNeutralButton(context.resources.getString(R.string.okay_normal))
        }
    }

    class DeleteDraftDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            setDialogMessage(context.resources.getString(R.string.alert_delete_draft_msg))
            setPositiveButton(context.resources.getString(R.string.alert_delete_draft_positive_btn), positiveButtonClicked)
            setNegativeButton(context.resources.getString(R.string.cancel_simple), negativeButtonClicked)
        }
    }

    class OrderDidntArriveDialog(context: Context) : CtaDialogsBase(context) {
        init {
            setDialogMessage(context.resources.getString(R.string.history_dialog_order_didnt_arrive))
            setNeutralButton(context.getString(R.string.okay_normal))
        }
    }

    class NoNetworkDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null
    ) : CtaDialogsBase(context) {
        init {
            // Unlike the other CtaDialogsBase dialogs here, this one also sets a title, reusing
            // the sign-up server error texts, and offers only a positive button.
            setDialogTitle(context.resources.getString(R.string.sign_up_account_server_error_title))
            setDialogMessage(context.resources.getString(R.string.sign_up_account_server_error_message))
            setPositiveButton(context.resources.getString(R.string.base_ok), positiveButtonClicked)
        }
    }

    class EditAddressFailedDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : AlertDialogBase(context) {
        init {
            // Values here are resource ids, not resolved strings, because AlertDialogBase takes
            // them through properties rather than the setter calls used above.
            title = R.string.edit_order_failed_title
            message = R.string.edit_address_failed_message
            positiveLabel = R.string.contact_us
            negativeLabel = R.string.base_cancel
            // Each listener ignores the dialog and button arguments and only forwards to its
            // optional callback, so a null callback makes the click a no-op here.
            positiveListener = DialogInterface.OnClickListener { _, _ ->
                positiveButtonClicked?.invoke()
            }
            negativeListener = DialogInterface.OnClickListener { _, _ ->
                negativeButtonClicked?.invoke()
            }
        }
    }

    class EditProductSuccessDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : AlertDialogBase(context) {
        init {
            title = R.string.card_edited_success_title
            message = R.string.card_edited_success_message
            positiveLabel = R.string.base_ok
            positiveListener = DialogInterface.OnClickListener { _, _ ->
                positiveButtonClicked?.invoke()
            }
            negativeListener = DialogInterface.OnClickListener { _, _ ->
                negativeButtonClicked?.invoke()
            }
        }
    }

    class OrderNotAsExpectedDialog(
        context: Context,
        positiveButtonClicked: (() -> Unit)? = null,
        negativeButtonClicked: (() -> Unit)? = null
    ) : AlertDialogBase(context) {
        init {
            // Only a message, a positive label and the listeners are assigned; no title is set for
            // this dialog.
            message = R.string.history_dialog_order_not_as_expected
            positiveLabel = R.string.base_ok

            positiveListener = DialogInterface.OnClickListener { _, _ ->
                positiveButtonClicked?.invoke()
            }
            negativeListener = DialogInterface.OnClickListener { _, _ ->
                negativeButtonClicked?.invoke()
            }
        }
    }

}
