/*
 * Turns an editor sticker back into an image row flagged as a sticker. Viewport and image size,
 * matrix, layer position and scale come from the sticker itself, while order, illustration, URI
 * and the custom flag come from the row the sticker was built from, if it has one.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.views.image_editor.stickers.Sticker

object StickerUiToDbMapper : DataMapper<Sticker, ImageEntity> {

    /**
     * A sticker with no source row gives null order, illustration and URI and a custom flag of
     * false; position is always 0, filter handle empty, and the paid, selected and deleted flags
     * false.
     */
    override fun map(obj: Sticker) = ImageEntity(
        uuid = obj.uuid,
        orderUuid = obj.imageEntity?.orderUuid,
        illustrationUuid = obj.imageEntity?.illustrationUuid,
        position = 0,
        uri = obj.imageEntity?.uri,
        viewportWidth = obj.canvasWidth,
        viewportHeight = obj.canvasHeight,
        imageWidth = obj.width,
        imageHeight = obj.height,
        matrix = obj.matrix,
        stickerX = obj.layer.x,
        stickerY = obj.layer.y,
        stickerScale = obj.layer.scale,
        filterHandle = "",
        textStickerData = obj.textData?.let { ObjectTypeAdapters.ImagesAdapter.textStickerDataToEntity(it) },
        isPaid = false,
        isSelected = false,
        isSticker = true,
        isCustomSticker = obj.imageEntity?.isCustomSticker ?: false,
        isDeleted = false
    )

}
