/*
 * Gson wrapper that reads an estimate from under the "estimate" JSON key.
 */
package com.jalmevel.android.modules.network.data.responses.checkout

import com.google.gson.annotations.SerializedName

data class ApiEstimateData (
    @SerializedName("estimate")
    val data: ApiEstimate
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var clientSecret: String? = null
}
