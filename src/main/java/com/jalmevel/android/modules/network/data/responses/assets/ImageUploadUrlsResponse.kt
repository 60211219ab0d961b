/*
 * Holds the upload targets listed under the JSON key "uploadUrls".
 */
package com.jalmevel.android.modules.network.data.responses.assets

import com.google.gson.annotations.SerializedName

data class ImageUploadUrlsResponse(
    @SerializedName("uploadUrls") val uploadUrls: List<ImageUploadUrl>
)
