/*
 * Gson model of a named theme group that holds its themes.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName

class ApiThemeGroup {

    @SerializedName("id")
    val id: String? = ""

    @SerializedName("themes")
    val themes: List<ApiTheme>? = emptyList()

    @SerializedName("titleKey")
    val title: String? = ""

    @SerializedName("imageURL")
    val image: String? = ""

    @SerializedName("thumbnailURL")
    val thumbnail: String? = ""

    /**
     * This field has no annotation, so Gson's field naming policy picks the JSON key.
     */
    val themeIds: List<String>? = emptyList()
}
