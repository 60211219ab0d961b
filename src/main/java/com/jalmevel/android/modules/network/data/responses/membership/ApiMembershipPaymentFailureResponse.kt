/*
 * Envelope wrapping the paymentFailure object as a PastDueSubscription, null when the response
 * omits it.
 */
package com.jalmevel.android.modules.network.data.responses.membership

import com.google.gson.annotations.SerializedName

data class ApiMembershipPaymentFailureResponse(
        @SerializedName("paymentFailure") val paymentFailure: PastDueSubscription? = null
)
