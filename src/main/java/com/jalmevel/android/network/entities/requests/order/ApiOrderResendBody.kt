/*
 * Gson body that gives the reason for resending an order; the reason defaults to an empty string.
 */
package com.jalmevel.android.network.entities.requests.order

import com.google.gson.annotations.SerializedName

data class ApiOrderResendBody(
    @SerializedName("reason") val reason: String?  = "",
)
