/*
 * Converts a network template into the app's Template. Ids, urls and ordering data are copied as
 * they are, while nested objects are converted: the optional viewport group goes through a
 * viewport-group mapper, and the caption list and up to three optional messages go through a
 * single caption-template mapper.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.network.data.entities.template.ApiTemplate
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiTemplateToTemplateMapper : DataMapper<ApiTemplate, Template> {

    /**
     * Both helper mappers are created once per instance and reused on every call.
     */
    private val vpGroupMapper = ApiViewportGroupToViewportGroupMapper()
    /**
     * Messages and captions share this mapper, so each becomes a CaptionTemplate built the same
     * way, with its own nested viewport conversion.
     */
    private val captionMapper = ApiCaptionTemplateToCaptionTemplateMapper()

    /**
     * The downloaded flags start false. Captions go through mapList, while message1 to
     * message3 are mapped only when present.
     */
    override fun map(data: ApiTemplate): Template = Template(
            uuid = data.uuid,
            name = data.name,
            fullImageUrl = data.fullImageUrl,
            thumbUrl = data.thumbUrl,
            isActive = data.isActive,
            groupUuid = data.groupUuid,
            sortOrder = data.sortOrder,
            viewportGroupUuid = data.viewportGroupUuid,
            message1Uuid = data.message1Uuid,
            message2Uuid = data.message2Uuid,
            message3Uuid = data.message3Uuid,
            captionsUuids = data.captionsUuids,
            stampUuid = data.stampUuid,
            handle = data.handle,
            componentIds = data.componentIds,
            viewportGroup = data.viewportGroup?.let { vpGroupMapper.map(it) },
            captions = captionMapper.mapList(data.captions),
            message1 = data.message1?.let { captionMapper.map(it) },
            message2 = data.message2?.let { captionMapper.map(it) },
            message3 = data.message3?.let { captionMapper.map(it) }
    )
}
