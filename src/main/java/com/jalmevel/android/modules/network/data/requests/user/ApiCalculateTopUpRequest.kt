/*
 * Gson request body whose three fields are all nullable, default to null, and may be set after
 * construction.
 */
package com.jalmevel.android.modules.network.data.requests.user

import com.google.gson.annotations.SerializedName

class ApiCalculateTopUpRequest(
    @SerializedName("creditsRequired") var creditsRequired: Int? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("subscriptionId") var subscriptionId: String? = null
)
