/*
 * Six optional template image URLs, one per image kind and orientation; each defaults to empty but
 * may be null.
 */
package com.jalmevel.android.modules.database.entities

data class TemplateImageUrls(
        val thumbnailPortrait: String? = "",
        val thumbnailLandscape: String? = "",
        val framePreviewPortrait: String? = "",
        val framePreviewLandscape: String? = "",
        val frameRenderPortrait: String? = "",
        val frameRenderLandscape: String? = ""
)
