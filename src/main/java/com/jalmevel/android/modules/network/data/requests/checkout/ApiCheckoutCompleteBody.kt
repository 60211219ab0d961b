/*
 * Request body for completing checkout: a nullable payment method id plus an optional payment
 * intent.
 */
package com.jalmevel.android.modules.network.data.requests.checkout

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse

/**
 * paymentIntent is private, so outside code can set it only through the constructor and cannot
 * read it back.
 */
data class ApiCheckoutCompleteBody(
    @SerializedName("paymentMethodId")
    val paymentMethodId: String?,

    @SerializedName("paymentIntent")
    private var paymentIntent: PaymentTransactionErrorResponse.PaymentIntent? = null
)
