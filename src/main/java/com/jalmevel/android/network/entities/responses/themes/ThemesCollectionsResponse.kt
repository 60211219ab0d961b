/*
 * Gson model whose collections key gives a list of paths, which defaults to an empty list.
 */
package com.jalmevel.android.network.entities.responses.themes

import com.google.gson.annotations.SerializedName

class ThemesCollectionsResponse {
    @SerializedName("collections")
    val themeCollectionsPaths: List<String> = emptyList()
}
