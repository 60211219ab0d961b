/*
 * Gson model of one theme, with optional layout constraints nested in it. Its defaults are
 * assigned at construction, and Gson then overwrites only the keys the JSON contains.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName

class ApiTheme {

    @SerializedName("arDisplayOptions")
    val arDisplayOptions: com.jalmevel.android.objecttypes.themes.ArDisplayOptions? = null

    @SerializedName("id")
    val id: String? = ""

    @SerializedName("thumbnailURL")
    val image: String? = ""

    @SerializedName("illustrations")
    val illustrations: List<ApiThemeIllustration>? = emptyList()

    @SerializedName("androidTemplate")
    val templateHandle: String? = ""

    /**
     * This falls back to "portrait" only when the key is absent.
     */
    @SerializedName("orientation")
    val orientation: String = "portrait"

    @SerializedName("preDownloadAssets")
    val preDownloadAssets: Boolean? = false

    @SerializedName("product")
    val productHandle: String? = ""

    @SerializedName("constraints")
    val constraints: Constraints? = Constraints()

    class Constraints {

        @SerializedName("illustrationGroups")
        val illustrationGroups: List<String>? = emptyList()

        @SerializedName("templateGroups")
        val templateGroups: List<String>? = emptyList()

        @SerializedName("photoSelectionLocked")
        val photoSelectionLocked: Boolean? = false

        // This copies photoSelectionLocked at construction, before Gson assigns fields, so a
        // missing key leaves false even when photoSelectionLocked arrives true.
        @SerializedName("orientationLocked")
        val orientationLocked: Boolean? = photoSelectionLocked

        // Chained the same way: when the key is absent the value stays false whatever the JSON
        // supplies.
        @SerializedName("isPremium")
        val isPremium: Boolean? = orientationLocked
    }
}
