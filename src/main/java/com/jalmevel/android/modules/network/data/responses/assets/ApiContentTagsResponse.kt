/*
 * Holds the tag list returned under the JSON key "tags".
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName

class ApiContentTagsResponse(
    @SerializedName("tags") val tags: List<ApiContentTag> = emptyList()
)
