/*
 * Wraps a nullable list of premium components, read from the JSON key "components".
 */
package com.jalmevel.android.modules.network.data.responses.components

import com.google.gson.annotations.SerializedName

data class ApiUserComponentsResponse(
    @SerializedName("components")
    val userComponents: ArrayList<TnPremiumComponent>? = null
)
