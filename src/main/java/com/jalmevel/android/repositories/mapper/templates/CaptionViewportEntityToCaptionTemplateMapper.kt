package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity
import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity.CaptionFrame.CaptionFrameText
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.repositories.mapper.DataMapper

class CaptionViewportEntityToCaptionTemplateMapper :
    DataMapper<CaptionViewportsEntity, CaptionTemplate> {

    // vp and containerVp hold [left, top, width, height]; when a container is given,
    // vp is relative to it and gets scaled into the container's space.
    private fun getViewPortSpec(landscape: Boolean,
        vp: List<Double>,
        containerVp: List<Double>? = null): ViewportSpec {

        // Both lists need at least four entries, or get throws IndexOutOfBoundsException.
        val containerLeft = containerVp?.get(0)?.toFloat() ?: 0f
        val containerTop = containerVp?.get(1)?.toFloat() ?: 0f
        val containerWidth = containerVp?.get(2)?.toFloat() ?: 0f
        val containerHeight = containerVp?.get(3)?.toFloat() ?: 0f
        var vpLeft = vp[0].toFloat()
        var vpTop = vp[1].toFloat()
        var vpWidth = vp[2].toFloat()
        var vpHeight = vp[3].toFloat()
        val left = containerLeft + (vpLeft * containerWidth)
        val top = containerTop + (vpTop * containerHeight)
        val width = containerWidth * vpWidth
        val height = containerHeight * vpHeight
        // Without a container the scaled values are dropped and vp is used as-is. Example:
        // container [0.1, 0.2, 0.5, 0.4] and vp [0.5, 0.5, 0.2, 0.1] give left 0.35, top 0.4,
        // right 0.45, bottom 0.44.
        if (containerVp != null) {
            vpLeft = left
            vpTop = top
            vpWidth = width
            vpHeight = height
        }
        return ViewportSpec(left = vpLeft,
            top = vpTop,
            right = vpLeft + vpWidth,
            bottom = vpTop + vpHeight,
            isLandscape = landscape)
    }

    private fun getViewportGroup(captionFrame: CaptionFrameText,
        containerFrame: CaptionFrameText? = null): ViewportGroup {
        // Each orientation gets exactly one spec.
        val landscape = mutableListOf<ViewportSpec>(getViewPortSpec(true,
            captionFrame.landscape,
            containerFrame?.landscape))
        val portrait = mutableListOf<ViewportSpec>(getViewPortSpec(false,
            captionFrame.portrait,
            containerFrame?.portrait))
        return ViewportGroup(landscape = landscape, portrait = portrait)
    }

    // A caption's index is its position in the template, as in the editor (CaptionDbToUiMapper),
    // which the renderers match against the card's caption texts.
    override fun map(data: CaptionViewportsEntity, index: Int): CaptionTemplate = map(data).copy(index = index)

    override fun map(data: CaptionViewportsEntity): CaptionTemplate {
        // The frame handle serves as uuid. The image viewport is the outside frame and the text
        // viewport is the text frame placed inside it.
        return CaptionTemplate(uuid = data.frame.handle,
            textColor = data.style.color,
            textSize = data.style.fontSize.toFloat(),
            fontName = data.style.font,
            imageViewport = getViewportGroup(data.frame.outsideFrame),
            textViewport = getViewportGroup(data.frame.textFrame,
                data.frame.outsideFrame))
    }
}
