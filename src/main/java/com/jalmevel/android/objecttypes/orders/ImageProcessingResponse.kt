/*
 * Gson reply carrying an optional cutout URL from JSON key cutout_s3_url.
 */
package com.jalmevel.android.objecttypes.orders

import com.google.gson.annotations.SerializedName

data class ImageProcessingResponse(
    @SerializedName("cutout_s3_url")
    val cutoutS3Url: String? = null
)
