/*
 * Per-product delivery settings held as plain integers that Gson reads from keys matching the
 * property names. Nothing here checks ranges or that each min is at most its max.
 */
package com.jalmevel.android.objecttypes.delivery_info

import com.google.gson.annotations.SerializedName

/**
 * One instance sits under each product field of DeliveryData, and as a data class two instances
 * are equal when all ten integers match.
 */
data class DeliveryProductData (
        @SerializedName("countryCode")
        val countryCode: Int,
        @SerializedName("cutOffHour")
        val cutOffHour: Int,
        @SerializedName("cutOffMins")
        val cutOffMins: Int,
        @SerializedName("daysToProcess")
        val daysToProcess: Int,
        @SerializedName("printWeekDays")
        val printWeekDays: Int,
        @SerializedName("deliveryWeekDays")
        val deliveryWeekDays: Int,
        @SerializedName("deliveryDaysMin")
        val deliveryDaysMin: Int,
        @SerializedName("deliveryDaysMax")
        val deliveryDaysMax: Int,
        @SerializedName("deliveryDaysInterstateMin")
        val deliveryDaysInterstateMin: Int,
        @SerializedName("deliveryDaysInterstateMax")
        val deliveryDaysInterstateMax: Int
)
