/*
 * Batches several image upload URL requests into one body, serialized under the "images" key.
 */
package com.jalmevel.android.modules.network.data.requests.assets

import com.google.gson.annotations.SerializedName

data class ImageUploadUrlsRequest(
    @SerializedName("images")
    val requests: List<ImageUploadUrlRequest>
)
