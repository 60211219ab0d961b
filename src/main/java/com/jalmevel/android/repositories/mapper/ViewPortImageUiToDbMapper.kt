/*
 * Builds an image row from viewport image UI data, the reverse of the database-to-UI image mapper.
 * Illustration, text settings and the paid, selected, sticker and deleted flags are copied from
 * the row the UI data holds.
 */
package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.views.image_editor.ViewPortImageUiData

object ViewPortImageUiToDbMapper : DataMapper<ViewPortImageUiData, ImageEntity> {

    /**
     * Sticker position is written as zero on both axes; the custom sticker flag and sticker scale
     * are not passed, so they take the row constructor's defaults.
     */
    override fun map(obj: ViewPortImageUiData) = ImageEntity(
        uuid = obj.uuid,
        orderUuid = obj.orderUuid,
        illustrationUuid = obj.entity.illustrationUuid,
        position = obj.position,
        uri = obj.uri.toString(),
        viewportWidth = obj.viewportWidth,
        viewportHeight = obj.viewportHeight,
        imageWidth = obj.imageWidth,
        imageHeight = obj.imageHeight,
        matrix = obj.matrix,
        stickerX = 0f,
        stickerY = 0f,
        filterHandle = obj.filterHandle,
        textStickerData = obj.entity.textStickerData,
        isPaid = obj.entity.isPaid,
        isSelected = obj.entity.isSelected,
        isSticker = obj.entity.isSticker,
        isDeleted = obj.entity.isDeleted
    )

}
