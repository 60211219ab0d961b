/*
 * Gson model for a response that lists relationship categories; the list is empty when the key is
 * absent.
 */
package com.jalmevel.android.network.entities.responses.relations

import com.google.gson.annotations.SerializedName

data class RelationsApiResponse(
    @SerializedName("relationshipCategories")
    val relationshipCategories: List<ApiRelationshipCategory> = ArrayList()
)
