/*
 * Describes one content tag as Gson reads it from JSON: its identity, display colours, related tag
 * ids, aliases, a nested payload of text colours and images, a priority and three Long timestamps.
 * The nested types model only the payload and its per-platform image.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName

data class ApiContentTag(
    @SerializedName("id") val id: String = "",
    @SerializedName("handle") val handle: String = "",
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("foregroundColor") val foregroundColor: String?,
    @SerializedName("relatedTagIds") val relatedTagsIds: List<String> = emptyList(),
    @SerializedName("aliases") val aliases: List<String> = emptyList(),
    @SerializedName("payload") val payload: ApiPayload?,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("modifiedAt") val modifiedAt: Long = 0,
    @SerializedName("createdAt") val createdAt: Long = 0,
    @SerializedName("updatedAt") val updatedAt: Long = 0
) {
    data class ApiPayload(
        @SerializedName("textColors") val textColors: List<String>? = emptyList(),
        @Deprecated("use platformTagImages") @SerializedName("tagImage") val tagImage: String?,
        @SerializedName("platformTagImages") val platformTagImages: PlatformTagImages?
    )

    data class PlatformTagImages(
        @SerializedName("android") val android: String?
    )
}
