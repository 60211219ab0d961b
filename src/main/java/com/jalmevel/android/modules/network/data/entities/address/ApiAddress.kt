/*
 * Describes the JSON shape of an address record and its recipient events, with Gson's
 * SerializedName annotations mapping each wire key to a Kotlin property. ApiAddress holds the
 * address fields and a list of RecipientEvents, and each event may carry a Payload of tag IDs. The
 * two nested types implement java.io.Serializable, but ApiAddress does not.
 */
package com.jalmevel.android.modules.network.data.entities.address

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Three properties are renamed from their wire keys: addressId becomes serverUuid, createdAt
 * becomes created and updatedAt becomes updated. Strings default to empty, numbers to zero and the
 * event list to empty, yet every non-numeric field stays nullable. type is the only var, so it
 * alone can be reassigned after construction.
 */
data class ApiAddress(
        @SerializedName("addressId") val serverUuid: String? = "",
        @SerializedName("firstName") val firstName: String? = "",
        @SerializedName("lastName") val lastName: String? = "",
        @SerializedName("nickname") val nickname: String? = "",
        @SerializedName("line1") val line1: String? = "",
        @SerializedName("line2") val line2: String? = "",
        @SerializedName("line3") val line3: String? = "",
        @SerializedName("town") val town: String? = "",
        @SerializedName("countyState") val countyState: String? = "",
        @SerializedName("postCode") val postCode: String? = "",
        @SerializedName("countryId") val countryId: Int = 0,
        @SerializedName("createdAt") val created: Long = 0,
        @SerializedName("updatedAt") val updated: Long = 0,
        @SerializedName("type") var type: String? = "",
        @SerializedName("recipientEvents") val recipientEvents: List<RecipientEvents>? = emptyList(),
        @SerializedName("relationshipHandle") val relationshipHandle: String? = "",
        @SerializedName("imageUrl") val imageUrl: String? = ""
        ) {

    /**
     * Every field defaults to null, unlike the enclosing address, so each needs a null check
     * before use. startDate and nextReminderDate are Long, while the other date fields are Int.
     */
    data class RecipientEvents(
            @SerializedName("eventId") val eventId: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("cycle") val cycle: String? = null,
            @SerializedName("customNote") val customNote: String? = null,
            @SerializedName("startDate") val startDate: Long? = null,
            @SerializedName("nextReminderDate") val nextReminderDate: Long? = null,
            @SerializedName("prevReminderDate") val prevReminderDate: Int? = null,
            @SerializedName("estimatedAnnualDate") val estimatedAnnualDate: Int? = null,
            @SerializedName("annualDate") val annualDate: Int? = null,
            @SerializedName("estimatedStartDate") val estimatedStartDate: Int? = null,
            @SerializedName("status") val status:String? = null,
            @SerializedName("payload") val payload: Payload? = null
    ): Serializable {
        /**
         * Holds only the list read from the tagIDs key, which defaults to empty but may still be
         * null.
         */
        data class Payload(
                @SerializedName("tagIDs")
                val tagIDs: List<String>? = emptyList()
        ): Serializable
    }
}
