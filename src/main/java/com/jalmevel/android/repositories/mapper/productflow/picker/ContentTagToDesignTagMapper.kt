/*
 * Converts a content tag into a picker tag, translating the kind of tag into the image type the
 * picker uses and copying its id, handle and image URL.
 */
package com.jalmevel.android.repositories.mapper.productflow.picker

import com.jalmevel.android.repositories.mapper.DataMapper
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.blocks.entities.ContentTagUiType
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignTagUi

object ContentTagToDesignTagMapper : DataMapper<ContentTagUi, DesignTagUi> {
    override fun map(obj: ContentTagUi): DesignTagUi {
        // Only Layouts, Borders and Stickers get their own image type; any other tag kind is
        // treated as an Illustration.
        val type = when(obj.tagType) {
            ContentTagUiType.Tag.Layouts -> DesignImageUi.ImageType.Layout
            ContentTagUiType.Tag.Borders -> DesignImageUi.ImageType.Border
            ContentTagUiType.Tag.Stickers -> DesignImageUi.ImageType.Sticker
            else -> DesignImageUi.ImageType.Illustration
        }
        val designTag = DesignTagUi(
            uuid = obj.id,
            name = obj.handle,
            imageUrl = obj.tagImageUrl.orEmpty(),
            type = type
        )
        return designTag
    }
}
