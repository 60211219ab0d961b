/*
 * Holds summary counts for a user plus per-address counts, filled by Gson from the JSON keys in
 * each SerializedName.
 */
package com.jalmevel.android.modules.network.data.entities.user

import com.google.gson.annotations.SerializedName

/**
 * Defaults let missing keys fall back to zero, an empty string or an empty list, while an explicit
 * JSON null still yields a null addressFacts.
 */
data class ApiUserFact(@SerializedName("totalPostcards")
                       val totalPostcards: Int = 0, @SerializedName("totalGiftcards")
                       val totalGiftcards: Int = 0, @SerializedName("totalOrders")
                       val totalOrders: Int = 0, @SerializedName("createdAt")
                       val createdAt: String = "",
                       @SerializedName("addressFacts")
                       val addressFacts: List<AddressFacts>? = emptyList()) {

    data class AddressFacts(@SerializedName("lastOrderAt")
                            val lastOrderAt: Long,
                            @SerializedName("addressId")
                            val addressId: String, @SerializedName("totalPostcards")
                            val totalPostcards: Int = 0, @SerializedName("totalGiftcards")
                            val totalGiftcards: Int = 0)

}
