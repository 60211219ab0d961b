/*
 * Holds one debit entry read through Gson's serialized names. productType, index and percent are
 * mutable, so they can be set after the entry is built.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

data class Debits(
        @SerializedName("creditsUsed") val creditsUsed: Int,
        @SerializedName("referenceId") val referenceId: String?,
        @SerializedName("type") val type: String,
        @SerializedName("id") val id: Int,
        @SerializedName("createdAt") val createdAt: Int,
        var productType: String? = "",
        var index: Int = 0,
        var percent: Float = 0f

)
