/*
 * Holds one template group parsed by Gson, plus local-only fields: uuidApi, a thumbnail-downloaded
 * flag, the group's templates and their ids as one string. Equality and hashing use only three of
 * these fields. The display name is the one value that translation rewrites.
 */
package com.jalmevel.android.objecttypes.templates

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator

data class TemplateGroup(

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

    var templates: List<Template> = emptyList(),

    var templatesIds: String? = ""

) : Translatable {

    /**
     * Groups are equal when uuidApi, isDefault and isThumbDownloaded match. Name, handle, s3Uuid,
     * sort order and templates are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || TemplateGroup::class.java != other.javaClass) return false
        val that = other as TemplateGroup
        if (isThumbDownloaded != that.isThumbDownloaded) return false
        return if (isDefault != that.isDefault) false else uuidApi == that.uuidApi
    }

    /**
     * Hashes the same three fields that equals compares, so equal groups share a hash. For
     * example, uuidApi "a", not downloaded and default gives (31*"a".hashCode()+0)*31+1.
     */
    override fun hashCode(): Int {
        var result = uuidApi!!.hashCode()
        result = 31 * result + if (isThumbDownloaded) 1 else 0
        result = 31 * result + if (isDefault) 1 else 0
        return result
    }

    /**
     * Stores the ids as one comma-joined string, so ["a","b"] becomes "a,b". A null list leaves
     * the current value unchanged, and an empty list stores an empty string.
     */
    fun setTemplatesIds(templatesIds: List<String>?) {
        if (templatesIds == null) return
        val ids = TextUtils.join(",", templatesIds)
        this.templatesIds = ids
    }

    /**
     * Overwrites name with the Translator's result; no other field is translated.
     */
    override fun translate(manager: Translator) {
        name = manager.translate(name)
    }
}
