/*
 * Groups the state for one editor front into one immutable value: orientation, template uuid, a
 * required viewport group, and lists of viewport images, stickers, caption view parameters and
 * caption texts.
 */
package com.jalmevel.android.views.image_editor

import com.jalmevel.android.modules.database.entities.GreetingCardEntity
import com.jalmevel.android.views.image_editor.stickers.Sticker

data class ProductFrontUiData(
    val isLandscape: Boolean = false,
    val templateUuid: String,
    val viewPortUiData: ViewPortGroupUiData,
    val viewPortImagesUiData: List<ViewPortImageUiData> = ArrayList(),
    val stickerImagesUiData: List<Sticker> = ArrayList(),
    val captionUiData: List<CaptionView.CaptionViewParams> = ArrayList(),
    val captionsText: List<GreetingCardEntity.GCText> = ArrayList()
)
