/*
 * Gson body sending a user id, handle and category id, plus an optional nested payload of display
 * fields.
 */
package com.jalmevel.android.network.entities.requests.relations

import com.google.gson.annotations.SerializedName

data class CreateRelationApiRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("handle")
    val handle: String,
    @SerializedName("relationshipCategoryId")
    val categoryId: String,
    @SerializedName("payload")
    val payload: Payload? = null
) {
    /**
     * Text fields default to empty strings and isCustom to false when omitted.
     */
    data class Payload(
        @SerializedName("icon")
        val icon: String? = "",
        @SerializedName("title")
        val title: String? = "",
        @SerializedName("bgColor")
        val bgColor: String? = "",
        @SerializedName("isCustom")
        val isCustom: Boolean = false
    )
}
