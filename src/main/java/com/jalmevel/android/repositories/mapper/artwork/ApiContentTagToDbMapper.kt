/*
 * Converts a network content tag into its database entity. Colour strings are normalised to carry
 * a leading '#', theme ids start empty, and the payload keeps only the Android tag image URL and
 * the text colours.
 */
package com.jalmevel.android.repositories.mapper.artwork

import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.modules.network.data.responses.assets.ApiContentTag
import com.jalmevel.android.repositories.mapper.DataMapper

/**
 * Converts [ApiContentTag] to [ContentTagEntity].
 */
object ApiContentTagToDbMapper : DataMapper<ApiContentTag, ContentTagEntity> {

    override fun map(tag: ApiContentTag): ContentTagEntity {
        // Colours pass through addHashTag first, so "FF0000" becomes "#FF0000", while null or ""
        // becomes "" and then null through ifEmpty.
        return ContentTagEntity(
            uuid = tag.id,
            handle = tag.handle,
            backgroundColor = addHashTag(tag.backgroundColor).ifEmpty { null },
            foregroundColor = addHashTag(tag.foregroundColor).ifEmpty { null },
            aliases = tag.aliases,
            relatedTagIds = tag.relatedTagsIds,
            themeIds = emptyList(),
            priority = tag.priority,
            payload = tag.payload?.let { payload ->
                ContentTagEntity.Payload().apply {
                    payload.platformTagImages?.android?.let { url ->
                        tagImageUrl = url
                    }
                    payload.textColors?.let { colors ->
                        textColors = colors.map { addHashTag(it) }
                    }
                }
            },
            createdAt = tag.createdAt,
            modifiedAt = tag.modifiedAt,
            updatedAt = tag.updatedAt,
        )
    }

    // Prefixes a colour value with '#' when it is missing; null or empty becomes "".
    fun addHashTag(color: String?): String {
        // The check finds '#' anywhere in the value, not only at the start, so any value
        // containing one is returned unchanged.
        return if (color.isNullOrEmpty() || color.contains("#")) {
            color.orEmpty()
        } else {
            "#$color"
        }
    }
}
