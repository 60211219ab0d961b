/*
 * Holds one template as Gson maps it from JSON. It carries the ids of its viewport group,
 * messages, captions and stamp, alongside fields for the resolved objects and flags for whether
 * the images are downloaded. Equality and hashing use only a subset of the fields, and premium
 * status comes from componentIds.
 */
package com.jalmevel.android.modules.network.data.entities.template

import com.google.gson.annotations.SerializedName

data class ApiTemplate(
	@SerializedName("uuid") var uuid: String? = null,
	@SerializedName("name") var name: String? = "",
	@SerializedName("full_image") val fullImageUrl: String? = "",
	@SerializedName("thumb_image") val thumbUrl: String? = "",
	@SerializedName("active") val isActive: Boolean = true,
	@SerializedName("group_uuid") val groupUuid: String? = "",
	@SerializedName("sort_order") val sortOrder: Int = 0,
	@SerializedName("viewport_uuid") val viewportGroupUuid: String? = "",
	@SerializedName("message_one") val message1Uuid: String? = "",
	@SerializedName("message_two") val message2Uuid: String? = "",
	@SerializedName("message_three") val message3Uuid: String? = "",
	@SerializedName("caption_uuids") val captionsUuids: List<String>? = listOf(),
	@SerializedName("stamp_uuid") val stampUuid: String? = "",
	@SerializedName("handle") val handle: String? = "",
	@SerializedName("componentIds") var componentIds: List<String>? = null,

	val viewportGroup: ApiViewportGroup? = null,
	val isFullImageDownloaded: Boolean = false,
	val isThumbImageDownloaded: Boolean = false,
	val captions: List<ApiCaptionTemplate> = listOf(),
	val message1: ApiCaptionTemplate? = null,
	val message2: ApiCaptionTemplate? = null,
	val message3: ApiCaptionTemplate? = null
) {
	/**
	 * Compares only the download flags, active state, sort order, uuid, name, image URLs, group
	 * uuid and handle. Two templates that differ only in componentIds, viewport, message, caption
	 * or stamp data still count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as ApiTemplate

		if (isFullImageDownloaded != other.isFullImageDownloaded) return false
		if (isThumbImageDownloaded != other.isThumbImageDownloaded) return false
		if (isActive != other.isActive) return false
		if (sortOrder != other.sortOrder) return false

		if (uuid != other.uuid) return false
		if (name != other.name) return false
		if (fullImageUrl != other.fullImageUrl) return false
		if (thumbUrl != other.thumbUrl) return false
		if (groupUuid != other.groupUuid) return false
		if (handle != other.handle) return false

		return true
	}

	/**
	 * Hashes exactly the same fields that equals compares, so equal templates always hash alike;
	 * add any new field to both methods together.
	 */
	override fun hashCode(): Int {
		var result = uuid?.hashCode() ?: 0
		result = 31 * result + (name?.hashCode() ?: 0)
		result = 31 * result + (fullImageUrl?.hashCode() ?: 0)
		result = 31 * result + (thumbUrl?.hashCode() ?: 0)
		result = 31 * result + (if (isFullImageDownloaded) 1 else 0)
		result = 31 * result + (if (isThumbImageDownloaded) 1 else 0)
		result = 31 * result + (if (isActive) 1 else 0)
		result = 31 * result + (groupUuid?.hashCode() ?: 0)
		result = 31 * result + sortOrder
		result = 31 * result + (handle?.hashCode() ?: 0)
		return result
	}



	/**
	 * A null or empty componentIds gives false, while a list such as ["a"] gives true.
	 */
	fun isPremium() = !componentIds.isNullOrEmpty()

}
