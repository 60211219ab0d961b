package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.views.image_editor.CaptionView

/**
 * Emits one params entry per caption viewport, and index is its index in captionViewports. A
 * null captionViewports gives an empty list.
 */
object CaptionDbToUiMapper : DataMapper<TemplateV2Entity, List<CaptionView.CaptionViewParams>> {
    override fun map(obj: TemplateV2Entity): List<CaptionView.CaptionViewParams> =
        arrayListOf<CaptionView.CaptionViewParams>().apply {
            obj.captionViewports?.forEachIndexed { index, captionViewportsEntity ->
                captionViewportsEntity.imageSet.images.previewPortrait.length
                val uuid = obj.uuid
                // A caption counts as dynamic only when its portrait preview path is non-empty.
                val isDynamic = captionViewportsEntity.imageSet.images.previewPortrait.isNotEmpty()
                val frame = CaptionViewPortsDbToUiMapper.map(captionViewportsEntity.frame.outsideFrame)
                val textFrame =
                    CaptionTextViewPortsDbToUiMapper.map(captionViewportsEntity.frame)
                val color = captionViewportsEntity.style.color
                // The font name is lowercased, so a mixed-case name maps to the same font.
                val font = captionViewportsEntity.style.font.lowercase()
                val fontSize = captionViewportsEntity.style.fontSize
                // Only geometry, style and index come from the template; the image editor sets the
                // size and orientation, and the caption view the text.
                this.add(
                    CaptionView.CaptionViewParams(
                        index = index,
                        templateUuid = uuid,
                        isImageRequired = isDynamic,
                        imageViewPortUiData = frame,
                        textViewPortUiData = textFrame,
                        textColor = color,
                        textFont = font,
                        textSize = fontSize.toFloat(),
                        width = 0,
                        height = 0,
                        isLandscape = false,
                        text = null
                    )
                )
            }

        }
}
