/*
 * Describes an illustration group read from JSON, which names its members through a list of
 * illustration ids.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * imageUrl is filled from the thumbnailAssetUrl key, and subscriptionId stays null when the group
 * carries none.
 */
class ApiIllustrationGroup {
    @SerializedName("handle") var handle: String? = null
    @SerializedName("thumbnailAssetUrl") var imageUrl: String? = null
    @SerializedName("name") var name: String? = null
    @SerializedName("illustrationGroupId") var illustrationGroupId: String? = null
    @SerializedName("subscriptionId") var subscriptionId: String? = null
    @SerializedName("illustrationIds") var illustrationIds: ArrayList<String>? = null
}
