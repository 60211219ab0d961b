/*
 * Enumerates kinds of payment method, each bundling drawable resource IDs and fixed English labels
 * for a list row and several buttons; entries override only the labels they need.
 */
package com.jalmevel.android.ui.payment.change

import androidx.annotation.DrawableRes
import com.jalmevel.android.R

/**
 * Every parameter has a default, so an entry that omits one, such as None for both logos, gets 0
 * or the generic label.
 */
enum class PaymentMethodType(
    @param:DrawableRes @get:DrawableRes @field:DrawableRes val largeLogo: Int = 0,
    @param:DrawableRes @get:DrawableRes @field:DrawableRes val smallLogo: Int = 0,
    val listText: String = "choose this",
    val buttonText: String = "Pay with",
    val upgradeButtonText: String = "Upgrade with",
    val changeButtonText: String = "JOIN NOW card *",
    val switchNowButtonText: String = "SWITCH with card *"

) {
    PayPal(smallLogo = R.drawable.paypal_small,
            listText = "PayPal",
            buttonText = "Pay with PayPal",
            upgradeButtonText = "Upgrade with PayPal",
            changeButtonText = "JOIN NOW with PayPal",
            switchNowButtonText = "SWITCH with PayPal"),
    /**
     * GooglePay is the only entry that sets largeLogo, passed positionally as the first argument,
     * and it keeps every default button label.
     */
    GooglePay(R.drawable.google_pay, smallLogo = R.drawable.google_pay_dark, listText = "Google Pay"),
    /**
     * The buy and upgrade labels end in masked dots and a space, and switchNowButtonText stays at
     * its default.
     */
    CreditCard(smallLogo = R.drawable.ic_credit_card_grey,
            listText = "Credit card",
            buttonText = "Buy with •••• ",
            upgradeButtonText = "Upgrade with •••• ",
            changeButtonText = "JOIN NOW card *"),
    Credits(listText = "Credits", buttonText = "Send"),
    AddPaymentMethod(smallLogo = R.drawable.ic_credit_card_blue,
            listText = "Add credit/debit card"),
    None(buttonText = "Pay and send");

    val isGooglePay: Boolean
        get() = this == GooglePay

    val isPayPal: Boolean
        get() = this == PayPal

    val isCreditCard: Boolean
        get() = this == CreditCard

    val isEmpty: Boolean
        get() = this == None

}
