/*
 * Holds a delivery estimate read from JSON, where every field is nullable and defaults to null,
 * and builds one display string from its text and formatted date.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.utils.DateTimeUtils

data class DeliveryEstimate(
        @SerializedName("postalService")
        val postalService: String? = null,
        @SerializedName("inProductText")
        val inProductText: String? = null,
        @SerializedName("deliveryDate")
        val deliveryDate: String? = null,
        @SerializedName("isServiceDisrupted")
        val isServiceDisrupted: Boolean? = null,
        @SerializedName("deliveryEstimateRuleId")
        val deliveryEstimateRuleId: Int? = null,
        @SerializedName("isDelivered")
        val isDelivered: Boolean? = null
) {
    fun getDeliveryEstimate(): String {
        val deliveryDateCache = deliveryDate?.let { DateTimeUtils.formatDate(it) } ?: ""

        // A null text or date adds nothing, so with both null the result is a lone space.
        return inProductText.orEmpty() + " " + deliveryDateCache
    }
}
