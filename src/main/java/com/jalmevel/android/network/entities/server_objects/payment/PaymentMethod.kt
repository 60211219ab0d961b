/*
 * Holds one saved payment method as received from the server (Gson field names) and, being
 * Serializable, can be passed between components. The derived properties read the raw paymentType
 * string and billing address, so callers do not repeat the parsing.
 */
package com.jalmevel.android.network.entities.server_objects.payment

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.ui.address_book.AddressUi
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, and fields missing
 * from the JSON keep these defaults.
 */
class PaymentMethod(
        @SerializedName("nonce")
        var nonce: String? = null,
        @SerializedName("paymentMethodId")
        var paymentMethodId: String? = null,
        @SerializedName("paymentType")
        var paymentType: String? = null,
        @SerializedName("requiresReauthorization")
        var requiredReauthorization: Boolean = false,
        @SerializedName("lastAuthorized")
        var lastAuthorized: Long = 0,
        @SerializedName("paymentProvider")
        var paymentProvider: String? = null,
        @SerializedName("updatedAt")
        var updatedAt: Int = 0,
        @SerializedName("isAllowedForSubscription")
        var isAllowedForSubscription: Boolean = true,
        @SerializedName("createdAt")
        var createdAt: Int = 0,
        @SerializedName("cardEnding")
        var cardEnding: String? = null,
        @SerializedName("cardType")
        var cardType: String? = null,
        @SerializedName("cardholderName")
        var cardholderName: String? = null,
        @SerializedName("billingAddress")
        internal var billingAddress: AddressUi? = null,
        @SerializedName("useableOnce")
        var useableOnce: Boolean = true
) : Serializable {

    /**
     * serverValue holds the same strings as the companion constants and is what paymentType is
     * compared against.
     */
    enum class PaymentMethodType(val serverValue: String?) {
        Card("Card"),
        AndroidPay("AndroidPay"),
        GooglePay("GooglePay"),
        PayPal("PayPal")
    }

    /**
     * Scans the values in declaration order with a case-insensitive match, so "paypal" gives
     * PayPal; a null or unknown paymentType matches nothing and gives null.
     */
    val paymentTypeEnum: PaymentMethodType?
        get() {
            PaymentMethodType.values().forEach {
                if (it.serverValue.equals(paymentType, true)) return it
            }
            return null
        }

    /**
     * Falls back to "" when there is no billing address, so callers always get a String.
     */
    val postCode: String
        get() = billingAddress?.postCode ?: ""

    /**
     * Case-insensitive, so "card" and "CARD" count; a null paymentType gives false.
     */
    val isCreditCard: Boolean
        get() = paymentType?.equals(PAYMENT_METHOD_CARD, true) ?: false

    companion object {
        const val PAYMENT_METHOD_CARD = "Card"
        const val PAYMENT_METHOD_ANDROID_PAY = "AndroidPay"
        const val PAYMENT_METHOD_GOOGLE_PAY = "GooglePay"
        const val PAYMENT_METHOD_PAYPAL = "PayPal"
    }
}
