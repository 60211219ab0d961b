/*
 * Immutable data classes group a caption's frame, text style and image set into one
 * CaptionViewportsEntity; each part carries its own handle string, and frame geometry and images
 * come in portrait and landscape variants.
 */
package com.jalmevel.android.modules.database.entities

data class CaptionViewportsEntity(
    val frame: CaptionFrame,
    val style: CaptionStyle,
    val imageSet: CaptionImageSet
) {
    data class CaptionStyle(
        val font: String,
        val color: String,
        val handle: String,
        val fontSize: Int
    )

    data class CaptionFrame(
        val handle: String,
        val textFrame: CaptionFrameText,
        val outsideFrame: CaptionFrameText
    ) {
        /**
         * No length or range is enforced on either list.
         */
        data class CaptionFrameText(
            val portrait: List<Double>,
            val landscape: List<Double>
        )
    }

    data class CaptionImageSet(
        val handle: String,
        val images: CaptionImageSetImages,
        val comment: String
    ) {
        data class CaptionImageSetImages(
            val renderPortrait: String,
            val previewPortrait: String,
            val renderLandscape: String,
            val previewLandscape: String
        )
    }
}
