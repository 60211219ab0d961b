/*
 * A Gson model pairing an illustration id with a viewport index that defaults to -1.
 */
package com.jalmevel.android.network.entities.server_objects.product

import com.google.gson.annotations.SerializedName

class ApiThemeIllustration {
    @SerializedName("id")
    val id: String? = ""

    @SerializedName("viewportIndex")
    val viewportIndex = -1
}
