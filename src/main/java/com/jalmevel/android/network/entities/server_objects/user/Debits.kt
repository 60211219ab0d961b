/*
 * Maps one debit from JSON with Gson; createdAt is an Int here, while CreditLog stores its
 * timestamps as Long.
 */
package com.jalmevel.android.network.entities.server_objects.user

import androidx.annotation.Nullable
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.views.membersTabChart.charts.SeriesItem

data class Debits(
        @SerializedName(value = "creditsUsed")
        val creditsUsed: Int,
        @Nullable
        @SerializedName(value = "referenceId")
        val referenceId: String?,
        @SerializedName(value = "type")
        val type: String,
        @SerializedName(value = "id")
        val id: Int,
        @SerializedName(value = "createdAt")
        val createdAt: Int,
        var productType: String?="",
        var index: Int=0,
        var percent: Float=0f,
        var point: SeriesItem?=null
)
