/*
 * Defines the fixed set of events for the add-payment-method screen: one carries a card token,
 * price and billing address for registration, and the rest move input focus between card fields or
 * clear it.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewstate

import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.modules.database.entities.AddressEntity
import java.math.BigDecimal

sealed class AddPaymentMethodViewEvent : ViewEvent {
    data class RegisterCardMethod(val token: String, val price: BigDecimal, val billingAddress: AddressEntity, val isMembership: Boolean) : AddPaymentMethodViewEvent()
    /**
     * Focus events carry no data, so each is a singleton object.
     */
    object SetFocusOnCardNumber : AddPaymentMethodViewEvent()
    object SetFocusOnExpiryMonth : AddPaymentMethodViewEvent()
    object SetFocusOnExpiryYear : AddPaymentMethodViewEvent()
    object SetFocusOnCvv : AddPaymentMethodViewEvent()
    object SetFocusOnPostcode : AddPaymentMethodViewEvent()
    object RemoveFocus : AddPaymentMethodViewEvent()
}
