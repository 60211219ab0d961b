/*
 * Turns a network caption template into the app's CaptionTemplate. It copies the text styling,
 * index and viewport ids field by field, and converts the two embedded viewport groups through a
 * viewport-group mapper.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.network.data.entities.template.ApiCaptionTemplate
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiCaptionTemplateToCaptionTemplateMapper :
        DataMapper<ApiCaptionTemplate, CaptionTemplate> {

    /**
     * One viewport-group mapper is created per instance and reused for both the image and the text
     * viewport on every call, so all captions mapped by this instance share it.
     */
    private val viewportGroupMapper = ApiViewportGroupToViewportGroupMapper()

    /**
     * A viewport is mapped only when present, so a null viewport
     * stays null.
     */
    override fun map(data: ApiCaptionTemplate): CaptionTemplate = CaptionTemplate(
            uuid = data.uuid,
            index = data.index,
            text = data.text,
            textColor = data.textColor,
            textSize = data.textSize,
            fontName = data.fontName,
            imageViewportUuid = data.imageViewportUuid,
            textViewportUuid = data.textViewportUuid,
            imageViewport = data.imageViewport?.let { viewportGroupMapper.map(it) },
            textViewport = data.textViewport?.let { viewportGroupMapper.map(it) },
            isImageRequired = data.isImageRequired
    )
}
