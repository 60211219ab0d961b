/*
 * Gson body holding one payment method id, which defaults to empty, not null.
 */
package com.jalmevel.android.network.entities.requests.payment

import com.google.gson.annotations.SerializedName

data class ApiChangePaymentMethodReqBody(
    @SerializedName("paymentMethodId")
    val paymentMethodId: String? = ""
)
