/*
 * Builds the alert dialogs used in the product flow. Each function on the object wraps
 * AlertDialog.Builder and returns the created dialog without showing it, so the caller must call
 * show(); button taps are forwarded to the lambdas passed in. The two nested AlertDialog
 * subclasses inflate a binding layout while they are constructed, check each button tap against
 * ClickGuard, and pass the result to their listener before dismissing.
 */
package com.jalmevel.android.ui.productflow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogAddDeliveryAddressBinding
import com.jalmevel.android.databinding.DialogApplyTextBinding

object ProductFlowAlertDialogs {

    /**
     * Non-cancelable, so back presses and outside taps do nothing and only a button closes the
     * dialog; a null listener makes its button just close it. Uses the same button labels as
     * showCropRequiredForMessageLayout and differs only in the message.
     */
    fun showCropRequiredForFont(
        context: Context,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.msg_font_cropping_long_message)
            .setPositiveButton(R.string.msg_templates_cropping_long_message_positive) { _, _ ->
                positiveListener?.invoke()
            }
            .setNegativeButton(R.string.msg_templates_cropping_long_message_negative) { _, _ ->
                negativeListener?.invoke()
            }
            .setCancelable(false)
            .create()
    }

    /**
     * Same shape as showCropRequiredForFont, but with the message-layout cropping message.
     */
    fun showCropRequiredForMessageLayout(
        context: Context,
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.msg_templates_cropping_long_message)
            .setPositiveButton(R.string.msg_templates_cropping_long_message_positive) { _, _ ->
                positiveListener?.invoke()
            }
            .setNegativeButton(R.string.msg_templates_cropping_long_message_negative) { _, _ ->
                negativeListener?.invoke()
            }
            .setCancelable(false)
            .create()
    }

    /**
     * The positive button has no listener, so tapping it only dismisses the dialog.
     */
    fun showGenericOrderFailed(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setMessage(R.string.checkout_failed_msg_generic)
            .setPositiveButton(R.string.image_picker_no_network_positive, null)
            .create()
    }

    /**
     * Only the positive button calls retry. Because this dialog is cancelable, cancel, back or an
     * outside tap all close it without calling retry.
     */
    fun showNoInternetWithRetryAlert(
        context: Context,
        retry: () -> Unit
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.image_picker_gphotos_no_network_title)
            .setMessage(R.string.image_picker_gphotos_no_network_message)
            .setPositiveButton(R.string.image_picker_gphotos_network_retry) { _, _ ->
                retry.invoke()
            }
            .setNegativeButton(R.string.image_picker_gphotos_network_cancel, null)
            .create()
    }

    fun showOrderSendFailed(context: Context): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle("Oops!")
            .setMessage("We have processed your credit pack but there seems to be a problem with the rest of your order. Please try again.")
            .setPositiveButton(R.string.image_picker_no_network_positive, null)
            .create()
    }

    /**
     * The save or discard lambda runs before the dialog is dismissed; closing the dialog with back
     * or an outside tap calls neither.
     */
    fun showSaveDraftAlert(
        context: Context,
        save: () -> Unit,
        discard: () -> Unit,
        isResumedDraftFlow: Boolean = false
    ): AlertDialog {
        // isResumedDraftFlow selects the title, message and positive label together: true gives
        // the draft_keep_dialog strings, false the draft_dialog ones, and the discard label is the
        // same in both cases.
        return AlertDialog.Builder(context)
            .setTitle(if (isResumedDraftFlow) R.string.draft_keep_dialog_title else R.string.draft_dialog_title)
            .setMessage(if (isResumedDraftFlow) R.string.draft_keep_dialog_message else R.string.draft_dialog_message)
            .setPositiveButton(if (isResumedDraftFlow) R.string.draft_keep_dialog_save else R.string.draft_dialog_save) { dialog, _ ->
                save.invoke()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.draft_dialog_discard) { dialog, _ ->
                discard.invoke()
                dialog.dismiss()
            }
            .create()
    }

    /**
     * messageId goes to setMessage(Int), so it must be a string resource id; it is shown under the
     * fixed payment-failed title.
     */
    fun showTransactionFailed(context: Context, messageId: Int): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(R.string.stripe_payment_failed_title)
            .setMessage(messageId)
            .setPositiveButton(R.string.image_picker_no_network_positive, null)
            .create()
    }

    /**
     * Custom-layout dialog for a missing delivery address. subtitleResId sets the subtitle text
     * and defaults to the missing-address message. setCancelable(false) blocks back presses and
     * outside taps, and the positive button is the only view wired to dismiss the dialog.
     */
    class AddDeliveryAddressAlert(
        context: Context,
        @StringRes private val subtitleResId: Int = R.string.alert_missing_address_message,
        private val positiveClickListener: (() -> Unit)?
    ) : AlertDialog(context) {

        init {
            // Runs during construction, after the constructor properties are assigned, so the
            // listener and subtitle id are already set when the views are wired.
            init(context)
        }

        private fun init(context: Context) {
            val addDeliveryAddressBinding = DialogAddDeliveryAddressBinding.inflate(LayoutInflater.from(context))
            setCancelable(false)
            // A transparent window background lets the inflated layout's own background set the
            // dialog's visible shape instead of the default window background.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addDeliveryAddressBinding.subtitle.text = context.getString(subtitleResId)

            addDeliveryAddressBinding.buttonPositive.setOnClickListener {
                // If ClickGuard reports the click as blocked, the tap is ignored completely: no
                // callback runs and the dialog stays open.
                if (!ClickGuard.isClickBlocked()) {
                    positiveClickListener?.invoke()
                    dismiss()
                }
            }
            setView(addDeliveryAddressBinding.root)
        }
    }

    /**
     * Both buttons pass the switchControl state to their listener, and that state is read at tap
     * time. For example, if the switch is on when either button is tapped, the listener receives
     * true.
     */
    class ApplyAllTextDialog(
        context: Context,
        private val positiveClickListener: ((applyAll: Boolean) -> Unit)? = null,
        private val negativeClickListener: ((applyAll: Boolean) -> Unit)? = null,
    ) : AlertDialog(context) {

        init {
            init(context)
        }

        private fun init(context: Context) {
            val binding = DialogApplyTextBinding.inflate(LayoutInflater.from(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(false)

            binding.buttonPositive.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    positiveClickListener?.invoke(binding.switchControl.isChecked)
                    dismiss()
                }
            }

            binding.buttonNegative.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    negativeClickListener?.invoke(binding.switchControl.isChecked)
                    dismiss()
                }
            }

            setView(binding.root)
        }
    }
}
