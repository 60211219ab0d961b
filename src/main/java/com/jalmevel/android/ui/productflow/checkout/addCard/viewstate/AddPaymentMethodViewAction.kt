/*
 * Defines the closed set of inputs the add-payment-method screen sends as ViewAction: field edits
 * carry the raw text, and the data-free clicks and the cancel are singletons. The outcome of
 * creating a method comes back as either the failure's Throwable or the new method's UUID string.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewstate

import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.ui.address_book.AddressUi

sealed class AddPaymentMethodViewAction : ViewAction {
    data class OnCardNumberChanged(val text: String) : AddPaymentMethodViewAction()
    object OnBillingAddressClicked : AddPaymentMethodViewAction()
    /**
     * Carries the chosen AddressUi, which comes back after OnBillingAddressClicked.
     */
    data class OnBillingAddressChanged(val address: AddressUi) : AddPaymentMethodViewAction()
    data class OnCardExpiryMonthChanged(val text: String) : AddPaymentMethodViewAction()
    data class OnCardExpiryYearChanged(val text: String) : AddPaymentMethodViewAction()
    data class OnCardCvvChanged(val text: String) : AddPaymentMethodViewAction()
    data class OnCardPostcodeChanged(val text: String) : AddPaymentMethodViewAction()
    object OnContinueClicked : AddPaymentMethodViewAction()
    object OnPaymentMethodCancelled : AddPaymentMethodViewAction()
    data class OnPaymentMethodFailed(val throwable: Throwable) : AddPaymentMethodViewAction()
    data class OnPaymentMethodCreated(val methodUuid: String) : AddPaymentMethodViewAction()
}
