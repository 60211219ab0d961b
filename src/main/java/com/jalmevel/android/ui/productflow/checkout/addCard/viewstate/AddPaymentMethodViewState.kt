/*
 * Lists the states an add-payment-method screen can receive as a closed set, so a `when` over them
 * can be exhaustive without an else branch. Every state is a data class that carries its values,
 * so two states with equal fields compare equal.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewstate

import com.jalmevel.android.core.viewstate.ViewState

sealed class AddPaymentMethodViewState : ViewState {

    data class CardTypeIcon(val typeIcon: Int) : AddPaymentMethodViewState()

    data class LoadingState(val enable: Boolean) : AddPaymentMethodViewState()

    data class CtaCopy(val ctaCopy: String) : AddPaymentMethodViewState()

    /**
     * Pairs a numbers-only input flag with the hint text for the post code field.
     */
    data class ConfigurePostCode(val isNumbersOnly: Boolean, val hint: String) : AddPaymentMethodViewState()

    data class ValidCardData(val isValid: Boolean) : AddPaymentMethodViewState()

    data class SetCardNumberValidIcon(val icon: Int) : AddPaymentMethodViewState()

    data class PaymentMethodCreated(val methodUuid: String) : AddPaymentMethodViewState()

    /**
     * Name and address arrive as already formatted strings.
     */
    data class SetBillingAddress(
        val formattedName: String,
        val formattedAddress: String
    ) : AddPaymentMethodViewState()

    data class PsdCompliance(val isEnabled: Boolean) : AddPaymentMethodViewState()

    data class ExpandCardView(val expand: Boolean) : AddPaymentMethodViewState()

    data class SetFormattedCardNumber(val formattedNumber: String) : AddPaymentMethodViewState()
}
