/*
 * Gson-mapped, Serializable record of a past-due subscription: plan id, error code and an optional
 * payment-method failure. When built in Kotlin, the strings default to empty and the failure
 * defaults to null.
 */
package com.jalmevel.android.objecttypes.subscriptions

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.responses.payment.PaymentTransactionAuthRequiredErrorResponse
import java.io.Serializable

data class PastDueSubscription (
        @SerializedName("planId") val planId: String? = "",
        @SerializedName("errorCode") val errorCode: String? = "",
        @SerializedName("paymentMethodFailure") val paymentMethodFailure: PaymentTransactionAuthRequiredErrorResponse.PaymentMethodFailure? = null

): Serializable
