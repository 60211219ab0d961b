/*
 * Gson maps the JSON field client_secret into setupIntentToken.
 */
package com.jalmevel.android.modules.network.data.responses.payment

import com.google.gson.annotations.SerializedName

data class ApiSetupIntentResponse(
    @SerializedName("client_secret")
    val setupIntentToken: String
)
