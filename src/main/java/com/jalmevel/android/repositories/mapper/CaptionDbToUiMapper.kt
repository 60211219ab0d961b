package com.jalmevel.android.repositories.mapper

import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.views.image_editor.CaptionView

/**
 * Emits one params entry per caption viewport, and pageNumber is its index in captionViewports. A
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
                // Drawables are fixed at 0, frameUrl at "" and clickable at false. Only geometry,
                // style and page come from the template.
                this.add(
                    CaptionView.CaptionViewParams(
                        pageNumber = index,
                        templateUuid = uuid,
                        isDynamic = isDynamic,
                        frame = frame,
                        textFrame = textFrame,
                        color = color,
                        font = font,
                        fontSize = fontSize,
                        frameDrawable = 0,
                        defaultDrawable = 0,
                        clickable = false, frameUrl = ""
                    )
                )
            }

        }
}
