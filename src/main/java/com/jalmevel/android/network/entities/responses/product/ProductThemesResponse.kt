/*
 * Gson model of a product theme collection, where each annotated key fills the matching property
 * and absent keys keep these defaults, because Gson runs the no-argument constructor before it
 * assigns fields.
 */
package com.jalmevel.android.network.entities.responses.product

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.network.entities.server_objects.product.ApiThemeGroup

class ProductThemesResponse {

    @SerializedName("baseURL")
    val baseUrl: String = ""

    @SerializedName("handle")
    val collectionHandle: String = ""

    @SerializedName("titleKey")
    val collectionTitle: String = ""

    @SerializedName("descriptionKey")
    val collectionDescription: String = ""

    @SerializedName("imageURL")
    val collectionImage: String = ""

    @SerializedName("countries")
    val countries: List<String> = emptyList()

    /**
     * This is the only nullable property here, so callers must handle null.
     */
    @SerializedName("groups")
    val groups: List<ApiThemeGroup>? = emptyList()

}
