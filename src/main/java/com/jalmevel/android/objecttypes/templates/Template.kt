/*
 * Template is a Gson-mapped template record that also carries fields filled in locally: bleeds,
 * the viewport group, the image download flags and the resolved caption and message templates.
 * equals and hashCode look only at the identifying, display and download-flag fields. So templates
 * that differ only in captions, messages, componentIds, bleeds or the viewport group count as the
 * same. translate overwrites the name in place, and isPremium reads componentIds.
 */
package com.jalmevel.android.objecttypes.templates

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.modules.database.entities.Bleeds

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep these defaults. componentIds and uuid default to null, while most other strings
 * default to empty.
 */
data class Template(
    @SerializedName(value = "uuid")
    var uuid: String? = null,
    @SerializedName(value = "name")
    var name: String? = "",
    @SerializedName(value = "full_image")
    val fullImageUrl: String? = "",
    @SerializedName(value = "thumb_image")
    val thumbUrl: String? = "",
    @SerializedName(value = "active")
    val isActive: Boolean = true,
    @SerializedName(value = "group_uuid")
    val groupUuid: String? = "",
    @SerializedName(value = "sort_order")
    val sortOrder: Int = 0,
    @SerializedName(value = "viewport_uuid")
    val viewportGroupUuid: String? = "",
    @SerializedName(value = "message_one")
    val message1Uuid: String? = "",
    @SerializedName(value = "message_two")
    val message2Uuid: String? = "",
    @SerializedName(value = "message_three")
    val message3Uuid: String? = "",
    @SerializedName(value = "caption_uuids")
    val captionsUuids: List<String>? = emptyList(),
    @SerializedName(value = "stamp_uuid")
    val stampUuid: String? = "",
    @SerializedName(value = "handle")
    val handle: String? = "",
    @SerializedName(value = "componentIds")
    var componentIds: List<String>? = null,
    var bleeds: Bleeds = Bleeds(0.0, 0.0),
    val viewportGroup: ViewportGroup? = null,
    val isFullImageDownloaded: Boolean = false,
    val isThumbImageDownloaded: Boolean = false,
    val captions: List<CaptionTemplate> = emptyList(),
    val message1: CaptionTemplate? = null,
    val message2: CaptionTemplate? = null,
    val message3: CaptionTemplate? = null
) : Translatable {

    // Equality only considers the identifying and display fields, not the caption data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Template) return false
        // Because the download flags are compared, the same template before and after its images
        // download is not equal.
        if (isFullImageDownloaded != other.isFullImageDownloaded) return false
        if (isThumbImageDownloaded != other.isThumbImageDownloaded) return false
        if (isActive != other.isActive) return false
        if (sortOrder != other.sortOrder) return false
        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (fullImageUrl != other.fullImageUrl) return false
        if (thumbUrl != other.thumbUrl) return false
        if (groupUuid != other.groupUuid) return false
        // A null handle matches only a null handle, and a non-null handle must match exactly.
        if (handle != null) {
            if (handle != other.handle) return false
        } else if (other.handle != null) return false
        return true
    }

    override fun hashCode(): Int {
        // Only the fields equals compares, so equal templates hash alike. A null field contributes
        // 0. Each step multiplies the running result by 31, so reordering these lines changes every
        // hash.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (fullImageUrl?.hashCode() ?: 0)
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + (if (isFullImageDownloaded) 1 else 0)
        result = 31 * result + (if (isThumbImageDownloaded) 1 else 0)
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (groupUuid?.hashCode() ?: 0)
        // sortOrder is added unhashed, so sort orders 0 and 1 give results one apart when every
        // other field is the same.
        result = 31 * result + sortOrder
        result = 31 * result + (handle?.hashCode() ?: 0)
        return result
    }

    fun isPremium(): Boolean {
        // A null or empty list gives false, and a list such as ["a"] gives true.
        return componentIds?.isNotEmpty() ?: false
    }

    override fun translate(manager: Translator) {
        // The name is changed in place, and equals and hashCode both use it. So translating a
        // template already held in a hash-based set or map moves it to a different hash.
        name = manager.translate(name)
    }
}
