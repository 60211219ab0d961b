/*
 * Gson reads the reply to creating a relationship: the user and category ids plus the new
 * ApiRelationShip itself.
 */
package com.jalmevel.android.network.entities.responses.relations

import com.google.gson.annotations.SerializedName

data class CreateRelationshipApiResponse(
        @SerializedName("userId") val userId: String,
        @SerializedName("relationshipCategoryId") val relationshipCategoryId: String,
        @SerializedName("relationship") val relationship: ApiRelationShip)
