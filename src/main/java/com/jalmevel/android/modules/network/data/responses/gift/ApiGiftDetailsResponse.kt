/*
 * Wraps one gift under the JSON key "gift", null when absent.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

data class ApiGiftDetailsResponse(
    @SerializedName("gift") val gift: ApiGift? = null
)
