/*
 * Ignores its input and calls four download methods on the parent's repository, in this order:
 * template images, template thumbnails, group thumbnails and fonts.
 */
package com.jalmevel.android.repositories

import io.reactivex.functions.Function

internal class DownloadTemplateAssetsStep(
    private val parent: SaveTemplatesContentMapper
) : Function<Any, Unit> {

    override fun apply(it: Any) {
        parent.repository.downloadTemplateImages()
        parent.repository.downloadTemplateThumbnails()
        parent.repository.downloadGroupThumbnails()
        parent.repository.downloadFonts()
    }
}
