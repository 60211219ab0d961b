/*
 * Shows a payment error alert with a title, a message and one OK button whose listener is empty,
 * so a tap does only AlertDialog's default dismissal.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R

class PaymentErrorDialog(
        context: Context
) : AlertDialog(context) {

    init {
        setTitle(R.string.trial_error_payment_title)
        setMessage(context.getString(R.string.trial_error_payment_msg))

        super.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.base_ok), DialogInterface.OnClickListener { _, _ -> })
    }
}
