/*
 * Maps one gift tag from JSON, where the server's id key lands in uuid and count in giftsCount,
 * with every field nullable.
 */
package com.jalmevel.android.modules.network.data.responses.gift

import com.google.gson.annotations.SerializedName

data class ApiGiftTag(

    @SerializedName("id")
    val uuid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("count")
    val giftsCount: Int?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("textColor")
    val textColor: String?
)
