/*
 * Actions from the picker view; the view model routes OnPaymentMethodSelected by its methodType
 * string.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewAction

sealed class PaymentMethodPickerViewAction : ViewAction {
    data class OnPaymentMethodSelected(
        val methodUuid: String,
        val methodType: String
    ) : PaymentMethodPickerViewAction()
}
