/*
 * Holds the illustrations list read from the "illustrations" JSON key; the field stays null when
 * that key is missing.
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.assets.ApiIllustration

import java.util.ArrayList

class IllustrationsResponse(
    @SerializedName("illustrations")
    val illustrations: ArrayList<ApiIllustration>? = null
)
