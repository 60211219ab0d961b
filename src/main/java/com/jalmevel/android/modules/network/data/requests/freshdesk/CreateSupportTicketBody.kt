/*
 * Request body for creating a support ticket, serialized by Gson, with SerializedName mapping
 * Kotlin names to custom_fields and its cf_ keys.
 */
package com.jalmevel.android.modules.network.data.requests.freshdesk

import com.google.gson.annotations.SerializedName

/**
 * Callers must supply name, email and customFields; the other fields fall back to fixed defaults.
 */
data class CreateSupportTicketBody(
    val description: String = "",
    val name: String,
    val email: String,
    val source: Int = 100,
    val priority: Int = 1,
    val status: Int = 2,
    val subject: String = "",
    val tags: List<String> = emptyList(),
    @SerializedName("custom_fields")
    val customFields: CustomFields
) {
    /**
     * cardSerialId is sent as cf_order_number, and device defaults to Android.
     */
    data class CustomFields(
        @SerializedName("cf_uuid")
        val userUuid: String,
        @SerializedName("cf_order_number")
        val cardSerialId: String,
        @SerializedName("cf_member")
        val membershipState: String,
        @SerializedName("cf_app_version")
        val appVersion: String,
        @SerializedName("cf_device_type")
        val device: String = "Android"
    )
}
