/*
 * Builds a TemplateV2Entity from a network asset template by flattening its payload into grouped
 * parts: caption viewports, portrait and landscape viewports, six image urls and two bleed values.
 * The template id becomes the entity uuid. Bleeds are stored by larger and smaller side rather
 * than by orientation.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.database.entities.Bleeds
import com.jalmevel.android.modules.database.entities.TemplateImageUrls
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.modules.database.entities.TemplateViewports
import com.jalmevel.android.modules.network.data.entities.assets.ApiTemplate
import com.jalmevel.android.repositories.mapper.DataMapper

object ApiTemplateToTemplateV2Mapper:DataMapper<ApiTemplate,TemplateV2Entity> {
    /**
     * This singleton holds a single caption-viewport mapper and uses it for every caption of every
     * template, and it keeps no other state between calls.
     */
    private val captionMapper =ApiCaptionToCaptionEntityMapper()
    /**
     * payload and its viewports are read without null checks. Image URLs are copied for both
     * orientations.
     */
    override fun map(data: ApiTemplate): TemplateV2Entity =TemplateV2Entity(
        uuid = data.templateId,
        handle = data.handle,
        captionViewports = captionMapper.mapList(data.payload.captions),
        viewports = TemplateViewports(
            portrait = data.payload.viewports.portrait,
            landscape = data.payload.viewports.landscape
        ),
        imageUrls = TemplateImageUrls(
            thumbnailPortrait = data.payload.thumbnailPortrait,
            thumbnailLandscape = data.payload.thumbnailLandscape,
            framePreviewPortrait = data.payload.framePreviewPortrait,
            framePreviewLandscape = data.payload.framePreviewLandscape,
            frameRenderPortrait = data.payload.frameRenderPortrait,
            frameRenderLandscape = data.payload.frameRenderLandscape
        ),
        bleeds = Bleeds(
            largerSide = data.payload.bleedLargerSide,
            smallerSide = data.payload.bleedSmallerSide
        )
    )
}
