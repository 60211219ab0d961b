/*
 * Carries a single payment message over PaymentBus. The event field holds the code, and each
 * constructor fills only the fields that its payload needs. Every other field keeps the default
 * set at its declaration, so receivers should read only the fields that match the code. The
 * constructors share no helper, so each one sets event itself.
 */
package com.jalmevel.android.ui.payment

import com.jalmevel.android.objecttypes.credits.CreditPack
import com.jalmevel.android.ui.payment.change.PaymentMethodType
import com.jalmevel.android.ui.payment.change.PaymentMethodViewModel
import com.jalmevel.android.use_cases.results.DeterminePaymentResult
import java.math.BigDecimal

class PaymentEvent {
    val event: Int
    /**
     * Placeholder pack that stays in place unless the creditPack constructor is used.
     */
    var creditPack = CreditPack(0, 0.0, "")

    var currencyCode = ""

    var braintreeToken = ""

    var totalPrice: BigDecimal = BigDecimal.ZERO

    var creditCardNumber = ""

    var resultCode: Int = 0

    /**
     * Stays null unless the DeterminePaymentResult constructor built this event, so readers must
     * null-check it.
     */
    var determinePaymentResult: DeterminePaymentResult? = null
    var isMembership = false
    var isChangePayment = false
    var isMembershipUpgrade = false
    /**
     * Defaults to the AddPaymentMethod type when no view model is given.
     */
    var paymentMethodViewModel = PaymentMethodViewModel(PaymentMethodType.AddPaymentMethod)

    constructor(event: Int) : super() {
        this.event = event
    }

    constructor(event: Int, creditPack: CreditPack) : super() {
        this.event = event
        this.creditPack = creditPack
    }

    /**
     * All three flags default to false, so callers can pass only the price and token data.
     */
    constructor(
        event: Int,
        currencyCode: String,
        totalPrice: BigDecimal,
        braintreeToken: String,
        isMembership: Boolean = false,
        isChangePayment: Boolean = false,
        isMembershipUpgrade: Boolean = false
    ) {
        this.event = event
        this.currencyCode = currencyCode
        this.totalPrice = totalPrice
        this.braintreeToken = braintreeToken
        this.isMembership = isMembership
        this.isChangePayment = isChangePayment
        this.isMembershipUpgrade = isMembershipUpgrade
    }

    constructor(event: Int, paymentInfo: DeterminePaymentResult) {
        this.event = event
        determinePaymentResult = paymentInfo
    }

    constructor(event: Int, isMembership: Boolean, paymentMethodViewModel: PaymentMethodViewModel) {
        this.event = event
        this.isMembership = isMembership
        this.paymentMethodViewModel = paymentMethodViewModel
    }

    constructor(event: Int, viewModel: PaymentMethodViewModel) {
        this.event = event
        paymentMethodViewModel = viewModel
    }

    /**
     * Overload resolution picks this one or the Int one by argument type. For example,
     * PaymentEvent(CREDIT_CARD_NUMBER_FIELD_CHANGE, "42") lands here and leaves resultCode at 0.
     */
    constructor(event: Int, creditCardNumber: String) {
        this.event = event
        this.creditCardNumber = creditCardNumber
    }

    constructor(event: Int, resultCode: Int) {
        this.event = event
        this.resultCode = resultCode
    }
}
