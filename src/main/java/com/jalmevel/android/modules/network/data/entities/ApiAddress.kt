/*
 * Gson maps this address record to and from JSON. Each property binds to the JSON key named in its
 * @SerializedName, and the recipientEvents array becomes a list of nested RecipientEvents records.
 */
package com.jalmevel.android.modules.network.data.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. An absent key
 * keeps its default: "" for text, 0 for the numeric fields and an empty events list. An explicit
 * JSON null can still leave a nullable property null. Only type is a var and can change after
 * parsing.
 */
data class ApiAddress(
        @SerializedName("addressId")
        val serverUuid: String? = "",
        @SerializedName("firstName")
        val firstName: String? = "",
        @SerializedName("lastName")
        val lastName: String? = "",
        @SerializedName("nickname")
        val nickname: String? = "",
        @SerializedName("line1")
        val line1: String? = "",
        @SerializedName("line2")
        val line2: String? = "",
        @SerializedName("line3")
        val line3: String? = "",
        @SerializedName("town")
        val town: String? = "",
        @SerializedName("countyState")
        val countyState: String? = "",
        @SerializedName("postCode")
        val postCode: String? = "",
        @SerializedName("countryId")
        val countryId: Int = 0,
        @SerializedName("createdAt")
        val created: Long = 0,
        @SerializedName("updatedAt")
        val updated: Long = 0,
        @SerializedName("type")
        var type: String? = "",
        @SerializedName("recipientEvents")
        val recipientEvents: List<RecipientEvents>? = emptyList(),
        @SerializedName("relationshipHandle")
        val relationshipHandle: String? = ""
) {
        /**
         * None of these parameters has a default. Each date field is a nullable Int, while type is
         * declared non-null. Unlike the outer class, this record implements Serializable.
         */
        data class RecipientEvents(
                @SerializedName("estimatedAnnualDate")
                val estimatedAnnualDate: Int?,
                @SerializedName("startDate")
                val startDate: Int?,
                @SerializedName("annualDate")
                val annualDate: Int?,
                @SerializedName("estimatedStartDate")
                val estimatedStartDate: Int?,
                @SerializedName("type")
                val type: String
        ) : Serializable
}
