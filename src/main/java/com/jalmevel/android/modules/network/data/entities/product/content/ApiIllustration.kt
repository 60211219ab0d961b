/*
 * Holds one illustration read from JSON, with its id, its handle and two asset URLs.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var that stays null when its key is missing.
 */
class ApiIllustration {
    @SerializedName("handle") var handle: String? = null
    @SerializedName("productAssetUrl") var productAssetUrl: String? = null
    @SerializedName("thumbnailAssetUrl") var thumbnailAssetUrl: String? = null
    @SerializedName("illustrationId") var illustrationId: String? = null
}
