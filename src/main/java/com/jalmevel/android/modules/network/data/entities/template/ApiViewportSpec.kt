/*
 * Gson-mapped viewport spec whose edges and size come from single-letter JSON keys; id has no
 * @SerializedName, and floats stay 0 when unset.
 */
package com.jalmevel.android.modules.network.data.entities.template

import com.google.gson.annotations.SerializedName

class ApiViewportSpec {

    var id: Long? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("group_uuid")
    var groupUuid: String? = null

    @SerializedName("is_landscape")
    var isLandscape: Boolean = false

    /**
     * Keys t, r, b and l fill top, right, bottom and left, while w and h fill width and height.
     */
    @SerializedName("t")
    var top: Float = 0.toFloat()

    @SerializedName("r")
    var right: Float = 0.toFloat()

    @SerializedName("b")
    var bottom: Float = 0.toFloat()

    @SerializedName("l")
    var left: Float = 0.toFloat()

    @SerializedName("w")
    var width: Float = 0.toFloat()

    @SerializedName("h")
    var height: Float = 0.toFloat()

}
