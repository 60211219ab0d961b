/*
 * One checkout error read from JSON; a missing field keeps its default: null message, code 0,
 * empty type.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

data class ApiCheckoutError(
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("type")
        val type: String? = ""
)
