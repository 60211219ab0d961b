/*
 * Gson-mapped model of a template group: annotated fields take their JSON keys, while uuidApi,
 * isThumbDownloaded, templates and templatesIds carry no @SerializedName. Equality and hashing are
 * narrowed to three fields.
 */
package com.jalmevel.android.modules.network.data.entities.template

import com.google.gson.annotations.SerializedName

data class ApiTemplateGroup(
    @SerializedName("uuid")
    val s3Uuid: String? = "",
    @SerializedName("handle")
    val handle: String? = "",
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("thumb_image_url")
    val thumbImageUrl: String? = "",
    @SerializedName("is_default")
    val isDefault: Boolean = false,
    @SerializedName("sort_order")
    val sortOrder: Int = 0,
    @SerializedName("active")
    val isActive: Boolean = false,
    var uuidApi: String? = "",
    val isThumbDownloaded: Boolean = false,
    var templates: List<ApiTemplate> = emptyList(),
    var templatesIds: String? = ""
) {
    /**
     * Two groups are equal when uuidApi, isDefault and isThumbDownloaded match, whatever their
     * name, handle or templates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || ApiTemplateGroup::class.java != other.javaClass) return false
        val that = other as ApiTemplateGroup?
        return isThumbDownloaded == that!!.isThumbDownloaded && isDefault == that.isDefault && uuidApi == that.uuidApi
    }

    override fun hashCode(): Int {
        // uuidApi must be non-null or !! throws; with hash h, thumb true and default false the
        // result is (31h+1)*31 = 961h+31.
        var result = uuidApi!!.hashCode()
        result = 31 * result + if (isThumbDownloaded) 1 else 0
        result = 31 * result + if (isDefault) 1 else 0
        return result
    }

}
