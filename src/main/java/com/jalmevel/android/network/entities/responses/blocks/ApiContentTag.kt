/*
 * Maps one content tag from JSON with Gson, binding each property to the key in its SerializedName
 * annotation. A tag carries two nullable colour strings, ids of related tags, aliases, an optional
 * nested payload of text colours and images, an integer priority and three Long timestamps.
 */
package com.jalmevel.android.network.entities.responses.blocks

import com.google.gson.annotations.SerializedName

data class ApiContentTag(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("handle")
    val handle: String = "",
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("foregroundColor")
    val foregroundColor: String?,
    @SerializedName("relatedTagIds")
    val relatedTagsIds: List<String> = emptyList(),
    @SerializedName("aliases")
    val aliases: List<String> = emptyList(),
    @SerializedName("payload")
    val payload: ApiPayload?,
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("modifiedAt")
    val modifiedAt: Long = 0,
    @SerializedName("createdAt")
    val createdAt: Long = 0,
    @SerializedName("updatedAt")
    val updatedAt: Long = 0,
) {
    /**
     * Nested payload; tagImage is deprecated in favour of the platform-specific image in
     * platformTagImages.
     */
    data class ApiPayload(
        @SerializedName("textColors")
        val textColors: List<String>? = emptyList(),
        @SerializedName("tagImage")
        @Deprecated("use platformTagImages")
        val tagImage: String?,
        @SerializedName("platformTagImages")
        val platformTagImages: PlatformTagImages?
    )

    data class PlatformTagImages(
        @SerializedName("android")
        val android: String?
    )

}
