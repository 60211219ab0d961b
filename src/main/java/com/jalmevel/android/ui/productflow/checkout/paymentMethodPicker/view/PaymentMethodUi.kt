/*
 * Models each row of a payment method picker as one variant in a closed set, each with an id, a
 * type string, a title, a subtitle, an icon resource and a mutable selection flag. Constructor
 * defaults supply each variant's fixed values. Only the card variant carries a card ending and
 * maps its card type to a network logo. Every other variant returns the generic card icon and an
 * empty ending.
 */
package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view

import com.jalmevel.android.R
import java.util.Locale

sealed class PaymentMethodUi {

    abstract val uuid: String
    abstract val type: String
    /**
     * Defaults to null, and only CardPaymentMethodUi sets it through its constructor, so other
     * variants start with null.
     */
    open var cardType: String? = null
    abstract val title: String
    abstract val subtitle: String
    abstract val icon: Int
    /**
     * Each subclass declares it in its data-class constructor, so changing it also changes equals
     * and hashCode.
     */
    abstract var isSelected: Boolean
    open val cardIcon: Int get() = R.drawable.ic_credit_card_black_96dp

    /**
     * Lets callers read the ending without a type check, and every non-card variant yields "".
     */
    val cardEndingOrEmpty: String get() = when (this) {
        is CardPaymentMethodUi -> this.cardEnding
        else -> ""
    }

    data class CardPaymentMethodUi(
        override val uuid: String = "",
        override val type: String = "card",
        override var cardType: String? = "",
        override val title: String = "Credit card",
        override val subtitle: String = "",
        override val icon: Int = R.drawable.ic_credit_card_black_96dp,
        override var isSelected: Boolean = false,
        val cardEnding: String = ""
    ) : PaymentMethodUi() {

        /**
         * Compares lowercased with Locale.ROOT, so "VISA" gives the Visa logo, and "amex" and
         * "american express" share one logo. Null, the default "" and unknown names fall back to
         * the generic drawable.
         */
        override val cardIcon: Int
            get() = when (cardType?.lowercase(Locale.ROOT)) {
                "visa" -> R.drawable.credit_card_logo_visa
                "mastercard" -> R.drawable.credit_card_logo_mastercard
                "amex" -> R.drawable.credit_card_logo_amex
                "american express" -> R.drawable.credit_card_logo_amex
                else -> super.cardIcon
            }
    }

    data class PayPalPaymentMethodUi(
        override val uuid: String = "",
        override val type: String = "paypal",
        override val title: String = "PayPal",
        override val subtitle: String = "",
        override val icon: Int = R.drawable.paypal_small,
        override var isSelected: Boolean = false
    ) : PaymentMethodUi()

    data class GPayPaymentMethodUi(
        override val uuid: String = "",
        override val type: String = "googlepay",
        override val title: String = "Google Pay",
        override val subtitle: String = "",
        override val icon: Int = R.drawable.google_pay_dark,
        override var isSelected: Boolean = false
    ) : PaymentMethodUi()

    data class NewPaymentMethodUi(
        override val uuid: String = "",
        override val type: String = "new",
        override val title: String = "Add credit/debit card",
        override val subtitle: String = "",
        override val icon: Int = R.drawable.ic_credit_card_placeholder,
        override var isSelected: Boolean = false
    ) : PaymentMethodUi()

    data class DirectDebitFakeDoorUi(
        override val uuid: String = "",
        override val type: String = "directdebitfakedoor",
        override val title: String = "Set up direct debit",
        override val subtitle: String = "",
        override val icon: Int = R.drawable.ic_direct_debit,
        override var isSelected: Boolean = false
    ) : PaymentMethodUi()
}
