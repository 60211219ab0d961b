/*
 * Wraps content tags read from the "tags" key, empty when absent.
 */
package com.jalmevel.android.network.entities.responses.blocks

import com.google.gson.annotations.SerializedName

class ApiContentTagsResponse(
    @SerializedName("tags")
    val tags: List<ApiContentTag> = emptyList(),

)
