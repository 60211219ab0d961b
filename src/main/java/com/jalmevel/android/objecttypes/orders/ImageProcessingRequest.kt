/*
 * Gson body sending an optional image URL as JSON key image_s3_url.
 */
package com.jalmevel.android.objecttypes.orders

import com.google.gson.annotations.SerializedName

data class ImageProcessingRequest(
    @SerializedName("image_s3_url")
    var imageS3Url: String? = null
)
