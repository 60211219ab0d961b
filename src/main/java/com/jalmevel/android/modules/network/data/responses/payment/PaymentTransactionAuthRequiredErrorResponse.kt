package com.jalmevel.android.modules.network.data.responses.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The error body of a payment that the card's bank wants confirmed (3-D Secure): the failure and
 * the payment intent to confirm, with the gateway's snake-case names.
 */
data class PaymentTransactionAuthRequiredErrorResponse(
    @SerializedName("paymentMethodFailure") val paymentMethodFailure: PaymentMethodFailure? = null
) : Serializable {

    data class PaymentMethodFailure(
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("declineCode") val declineCode: String? = null,
        @SerializedName("paymentIntent") val paymentIntent: PaymentIntent? = null
    ) : Serializable

    data class PaymentIntent(
        @SerializedName("ext_id") val ext_id: String? = null,
        @SerializedName("client_secret") val client_secret: String? = null,
        @SerializedName("payment_method") val payment_method: PaymentMethod? = null
    ) : Serializable

    data class PaymentMethod(
        @SerializedName("id") val id: String? = null
    ) : Serializable
}
