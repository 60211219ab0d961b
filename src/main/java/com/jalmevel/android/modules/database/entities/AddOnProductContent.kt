/*
 * Describes an add-on product or product set for display and checkout: Gson fills it from JSON
 * keys, and both add-on Room entities store it in their content column.
 */
package com.jalmevel.android.modules.database.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson can
 * leave absent keys at these defaults.
 */
data class AddOnProductContent(
    @SerializedName("highlight")
    val highlight: Boolean = false,
    @SerializedName("text")
    var text: List<String> = listOf(),
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("animation")
    val animation: String = "",
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("checkoutDescription")
    var checkoutDescription: String = ""
)
