/*
 * Rebuilds an editor sticker from a stored image row. The image file named by the row's URI is
 * decoded into a bitmap, and any text settings are copied into a UI text-data object, with
 * defaults filled in where values are missing. The saved position and scale are then written onto
 * the new sticker's layer. The row itself is handed to the sticker so it can be read back later
 * when the sticker is saved.
 */
package com.jalmevel.android.repositories.mapper

import android.graphics.Bitmap
import android.net.Uri
import android.text.Layout

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.modules.database.entities.ImageEntity
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.image_editor.stickers.ImageSticker
import com.jalmevel.android.views.image_editor.stickers.Sticker
import com.jalmevel.android.views.stickersView.enities.TextStickerData

@Instrumented
object StickerDbToUiMapper : DataMapper<ImageEntity, Sticker> {

    /**
     * Only the path part of the parsed URI goes to the decoder, so the URI is expected to point at
     * a local file.
     */
    private fun getImageBitmap(obj: ImageEntity): Bitmap {
        val path = Uri.parse(obj.uri).path
        return BitmapFactoryInstrumentation.decodeFile(path)
    }

    /**
     * Translates the stored opacity enum into the color utility's enum one value at a time; the
     * when has no else branch, so a new stored value will not compile until it is added here.
     */
    private fun getTextStickerOpacityForTnImage(opacity: ImageEntity.TextStickerData.OpacityPercent): TNColorUtils.OpacityPercent {
        return when (opacity) {
            ImageEntity.TextStickerData.OpacityPercent.OPACITY_0 -> TNColorUtils.OpacityPercent.OPACITY_0
            ImageEntity.TextStickerData.OpacityPercent.OPACITY_100 -> TNColorUtils.OpacityPercent.OPACITY_100
            ImageEntity.TextStickerData.OpacityPercent.OPACITY_75 -> TNColorUtils.OpacityPercent.OPACITY_75
            ImageEntity.TextStickerData.OpacityPercent.OPACITY_50 -> TNColorUtils.OpacityPercent.OPACITY_50
            ImageEntity.TextStickerData.OpacityPercent.OPACITY_25 -> TNColorUtils.OpacityPercent.OPACITY_25
        }
    }

    override fun map(obj: ImageEntity): Sticker {
        val uuid = obj.uuid
        val bitmap = getImageBitmap(obj)
        val imageMatrix = obj.matrix

        // A row without text settings gives a sticker with null text data; a missing alignment
        // falls back to centered and a missing background opacity to OPACITY_0.
        val textStickerData = obj.textStickerData?.let {
            TextStickerData(
                it.textStickerText,
                it.textStickerTextColor,
                it.textStickerTextAlignment ?: Layout.Alignment.ALIGN_CENTER,
                it.textStickerFont,
                it.textStickerBackgroundColor,
                it.textStickerBackgroundPattern,
                getTextStickerOpacityForTnImage(it.textStickerBackgroundOpacity ?: ImageEntity.TextStickerData.OpacityPercent.OPACITY_0)
            )
        }

        val sticker = ImageSticker(
            uuid,
            bitmap,
            imageMatrix,
            1,
            1,
            textStickerData,
            obj
        )

        // The layer values are applied after construction, taken straight from the row's saved
        // position and scale.
        sticker.layer.x = obj.stickerX
        sticker.layer.y = obj.stickerY
        sticker.layer.scale = obj.stickerScale

        return sticker
    }

}
