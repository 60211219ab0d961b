/*
 * Holds the parsed "bundles" array; it is null when absent and reassignable because it is a var.
 */
package com.jalmevel.android.modules.network.data.responses.bundle

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.credits.ApiBundle

class BundlesResponse(
    @SerializedName("bundles") var bundles: List<ApiBundle>? = null
)
