/*
 * Handles the payment method picker's fragment result and passes only newly picked methods to the
 * callback, with the result type and a null method.
 */
package com.jalmevel.android.ui.productflow.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener

import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment

/**
 * Listening to the PaymentMethodPickerFragment result and calling the callback if a new payment method was picked.
 */
class PaymentMethodPickerResultListener(
    private val fragment: Fragment,
    private val callback: PaymentMethodPickerFragment.PaymentMethodListener?
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        // The listener is removed first, so it fires once per registration.
        fragment.clearFragmentResultListener("payment_method_picker_result")
        // A missing type becomes "", and a missing is_new flag counts as false, so such a bundle
        // calls nothing.
        val resultType = result.getString("payment_method_picker_result_type") ?: ""
        if (result.getBoolean("payment_method_picker_result_is_new", false)) {
            callback?.onPaymentMethodSelected(null, resultType)
        }
    }
}
