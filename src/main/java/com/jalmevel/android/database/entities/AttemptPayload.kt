package com.jalmevel.android.database.entities

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson-mapped attempt payload holding a nullable type and a replaceable, nullable list of address
 * ids.
 */
data class AttemptPayload(
    @SerializedName("type")
    val type: String?,
    @SerializedName("addressIds")
    var addressIds: ArrayList<String>?
) : Serializable
