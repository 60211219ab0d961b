/*
 * Converts one network caption viewport into its database entity by rebuilding the nested frame,
 * style and image-set structures one level at a time with the entity's own nested classes.
 */
package com.jalmevel.android.repositories.mapper.templates

import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity
import com.jalmevel.android.modules.network.data.entities.assets.ApiTemplate
import com.jalmevel.android.repositories.mapper.DataMapper

class ApiCaptionToCaptionEntityMapper :
    DataMapper<ApiTemplate.Payload.ApiCaptionViewPort,CaptionViewportsEntity> {
    /**
     * Frame, its text and outside frames, style, imageSet and its images are all read directly,
     * with no null handling. The text frame and the outside frame use the same nested class, each
     * holding a portrait and a landscape value. The image set keeps render and preview images for
     * both orientations.
     */
    override fun map(data: ApiTemplate.Payload.ApiCaptionViewPort) = CaptionViewportsEntity(
        frame = CaptionViewportsEntity.CaptionFrame(
            handle = data.frame.handle,
            textFrame = CaptionViewportsEntity.CaptionFrame.CaptionFrameText(
                portrait = data.frame.textFrame.portrait,
                landscape = data.frame.textFrame.landscape
            ),
            outsideFrame = CaptionViewportsEntity.CaptionFrame.CaptionFrameText(
                portrait = data.frame.outsideFrame.portrait,
                landscape = data.frame.outsideFrame.landscape)
        ),
        style = CaptionViewportsEntity.CaptionStyle(
            handle = data.style.handle,
            fontSize = data.style.fontSize,
            font = data.style.font,
            color = data.style.color
        ),
        imageSet = CaptionViewportsEntity.CaptionImageSet(
            handle = data.imageSet.handle,
            comment = data.imageSet.comment,
            images = CaptionViewportsEntity.CaptionImageSet.CaptionImageSetImages(
                renderPortrait = data.imageSet.images.renderPortrait,
                previewPortrait = data.imageSet.images.previewPortrait,
                renderLandscape = data.imageSet.images.renderLandscape,
                previewLandscape = data.imageSet.images.previewLandscape
            )
        )
    )
}
