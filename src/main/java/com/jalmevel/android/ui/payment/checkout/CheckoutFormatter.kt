/*
 * Supplies checkout progress and error messages by reading Android string resources through the
 * application context that is captured when the formatter is built.
 */
package com.jalmevel.android.ui.payment.checkout

import android.content.Context
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.translation.Translator

class CheckoutFormatter {

    private val context : Context = ApplicationController.getAppContext()
    private val translationManager : Translator = ApplicationController.getInstance().translationManagerObject

    fun getDefaultPaymentProgressMessage() = context.resources.getString(R.string.alert_completing_payment)

    fun getGiftingRedeemProgressMessage() = context.resources.getString(R.string.alert_completing_request)

    /**
     * This is a getter rather than a stored value, so each read fetches the string from the
     * resources again.
     */
    val redeemingError: String
        get() = context.resources.getString(R.string.error_generic_payment_error_message)

}
