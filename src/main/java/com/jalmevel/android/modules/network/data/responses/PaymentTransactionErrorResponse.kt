package com.jalmevel.android.modules.network.data.responses

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutError
import java.io.Serializable

/**
 * The error body of a payment, checkout or membership call: the checkout errors, and the failure of
 * the payment method, whose payment intent still needs the user (3-D Secure) when it is given.
 */
data class PaymentTransactionErrorResponse(
    @SerializedName("errors") val errors: List<ApiCheckoutError>? = null,
    @SerializedName("paymentMethodError") val paymentMethodError: PaymentMethodError? = null
) : Serializable {

    data class PaymentMethodError(
        @SerializedName("type") val errorType: String? = null,
        @SerializedName("errorCode") val errorCode: String? = null,
        @SerializedName("declineCode") val declineCode: String? = null,
        @SerializedName("message") val errorMessage: String? = null,
        @SerializedName("paymentIntent") val paymentIntent: PaymentIntent? = null
    ) : Serializable

    /**
     * Sent back with the retried call as the approved intent, by its id.
     */
    data class PaymentIntent(
        @SerializedName("id") val id: String? = null,
        @SerializedName("extId") val extId: String? = null,
        @SerializedName("clientSecret") val clientSecret: String? = null,
        @SerializedName("paymentMethod") val paymentMethod: PaymentMethod? = null
    ) : Serializable

    data class PaymentMethod(
        @SerializedName("id") val id: String? = null
    ) : Serializable
}
