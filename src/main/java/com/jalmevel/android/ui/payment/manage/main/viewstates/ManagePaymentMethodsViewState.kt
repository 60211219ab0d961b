/*
 * Models the screen state as the list of payment methods to display.
 */
package com.jalmevel.android.ui.payment.manage.main.viewstates

import com.jalmevel.android.core.viewstate.ViewState
import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodUi

sealed class ManagePaymentMethodsViewState : ViewState {
    /**
     * The list defaults to empty when no methods are passed.
     */
    data class PaymentMethodsUi(
        val methods: List<PaymentMethodUi> = emptyList()
    ) : ManagePaymentMethodsViewState()
}
