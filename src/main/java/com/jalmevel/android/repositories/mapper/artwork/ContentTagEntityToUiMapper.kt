/*
 * Turns a stored content tag into its UI model. The title comes from a per-handle localization
 * key, with the raw handle as fallback, and default colours fill in when none are stored.
 */
package com.jalmevel.android.repositories.mapper.artwork

import com.jalmevel.android.modules.database.entities.ContentTagEntity
import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.utils.translate

/**
 * Converts [ContentTagEntity] to [ContentTagUi] for use in UI blocks.
 */
object ContentTagEntityToUiMapper : DataMapper<ContentTagEntity, ContentTagUi> {

    override fun map(tag: ContentTagEntity): ContentTagUi {
        val tagIdPart = tag.handle

        val localizationKey = "tag_custom_title_{handle}".replace("{handle}", tagIdPart)
        val translatedLabel = localizationKey.translate()
        // An empty result, or one that still contains the key prefix, counts as untranslated;
        // handle "summer" looks up "tag_custom_title_summer", and if that text comes back
        // unchanged the title is "summer".
        val label = if (translatedLabel.isNullOrEmpty() || translatedLabel.contains("tag_custom_title")) {
            tag.handle
        } else {
            translatedLabel
        }

        return ContentTagUi(
            id = tag.uuid,
            handle = tag.handle,
            title = label,
            aliases = tag.aliases,
            relatedTagIds = tag.relatedTagIds,
            themeIds = tag.themeIds,
            bgColor = tag.backgroundColor ?: "#EFEEEF",
            textColor = tag.foregroundColor ?: "#838181",
            textColors = tag.payload?.textColors,
            tagImageUrl = tag.payload?.tagImageUrl,
            priority = tag.priority,
        )
    }
}
