/*
 * Reports a past-due subscription: its plan, an error code and, when present, the failed payment
 * method's details.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.PaymentTransactionErrorResponse
import java.io.Serializable

/**
 * The strings default to empty but stay nullable, so check for both null and empty.
 */
data class PastDueSubscription(
    @SerializedName("planId") val planId: String? = "",
    @SerializedName("errorCode") val errorCode: String? = "",
    @SerializedName("paymentMethodFailure") val paymentMethodFailure: PaymentTransactionErrorResponse.PaymentMethodError? = null
):Serializable
