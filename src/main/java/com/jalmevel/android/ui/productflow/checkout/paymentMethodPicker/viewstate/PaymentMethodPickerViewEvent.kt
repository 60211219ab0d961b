/*
 * One-off events from the view model: a finished selection carrying a possibly null method and its
 * type, or, in the legacy flow, a request to add a card.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod

sealed class PaymentMethodPickerViewEvent : ViewEvent {
    sealed class LegacyFlowEvent : PaymentMethodPickerViewEvent() {
        object AddCardPaymentMethod : LegacyFlowEvent()
    }

    data class PaymentMethodSelected(
        val paymentMethod: PaymentMethod?,
        val type: String
    ) : PaymentMethodPickerViewEvent()
}
