/*
 * Screen state holding the payment methods to show, replaced as a whole each time the view model
 * receives a new list.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodUi

sealed class PaymentMethodPickerViewState : ViewState {
    data class PaymentMethodsUi(
        val methods: List<PaymentMethodUi> = listOf()
    ) : PaymentMethodPickerViewState()
}
