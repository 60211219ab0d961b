/*
 * Turns an optional stored payment method into checkout payment-method block data that always has
 * loading off and exactly one entry. The entry's title and icon follow the method type: Google
 * Pay, a PayPal icon with an empty title, a card label with a brand logo, or an empty title with
 * icon 0.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.R
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import java.util.Locale

internal object PaymentMethodUpdateMapper : (OptionalResult<PaymentMethodEntity>) -> CheckoutUiBlockData.CheckoutPaymentMethodData {
    override fun invoke(it: OptionalResult<PaymentMethodEntity>): CheckoutUiBlockData.CheckoutPaymentMethodData {
        // Type matching is exact and case-sensitive, and an absent entity gives a null type, which
        // lands in the else branch.
        val paymentMethod: CheckoutUiBlockAttributeData.PaymentMethodAttributesData =
            when (it.orNull()?.type) {
                "androidpay",
                "googlepay" -> {
                    CheckoutUiBlockAttributeData.PaymentMethodAttributesData(
                        title = "Google pay",
                        iconImageResource = R.drawable.google_pay_dark
                    )
                }
                "paypal" -> {
                    CheckoutUiBlockAttributeData.PaymentMethodAttributesData(
                        title = "",
                        iconImageResource = R.drawable.button_icon_paypal_blue
                    )
                }
                "card" -> {
                    // A missing ending still yields a title, "Card ending **" with nothing after;
                    // an ending of 4242 gives "Card ending **4242".
                    val cardNumber = it.orNull()?.cardEnding ?: ""
                    val cardName = "Card ending **$cardNumber"
                    // Lowercasing with Locale.ROOT lets "VISA" or "Visa" match; unknown or null
                    // brands get the generic card icon.
                    val cardType = when (it.orNull()?.cardType?.lowercase(Locale.ROOT)) {
                        "visa" -> {
                            R.drawable.credit_card_logo_visa
                        }
                        "mastercard" -> {
                            R.drawable.credit_card_logo_mastercard
                        }
                        "amex", "american express" -> {
                            R.drawable.credit_card_logo_amex
                        }
                        else -> {
                            R.drawable.ic_credit_card_black_96dp
                        }
                    }
                    CheckoutUiBlockAttributeData.PaymentMethodAttributesData(
                        title = cardName,
                        iconImageResource = cardType
                    )
                }
                else -> {
                    // Zero is not a valid Android resource id, so this entry carries no real icon.
                    CheckoutUiBlockAttributeData.PaymentMethodAttributesData(
                        title = "",
                        iconImageResource = 0
                    )
                }
            }
        // The first two properties keep their default values
        return CheckoutUiBlockData.CheckoutPaymentMethodData(
            isLoading = false,
            list = listOf(
                paymentMethod
            )
        )
    }
}
