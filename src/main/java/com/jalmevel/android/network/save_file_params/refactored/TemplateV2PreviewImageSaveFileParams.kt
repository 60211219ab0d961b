/*
 * Describes the download of a version-2 template's frame preview in one orientation. The landscape
 * flag selects landscape.png or portrait.png and the matching pair of URLs. A preview URL is used
 * when present, and the frame render URL otherwise. The PNG goes unzipped into the template's view
 * folder.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class TemplateV2PreviewImageSaveFileParams(
        val template: TemplateV2Entity,
        val landscape: Boolean) : SaveFileParams<TemplateV2Entity> {
    /**
     * This is the same template folder the render variant uses, but its view subfolder keeps
     * preview and render PNGs with equal names apart.
     */
    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + File.separator + "templates" + File.separator + "gc" +
                File.separator + template.uuid + File.separator + "view"
    override val filename: String
        get() = if (landscape) "landscape.png" else "portrait.png"
    /**
     * Example: with landscape true and an empty framePreviewLandscape, nullIfEmpty yields null and
     * the elvis operator returns frameRenderLandscape instead.
     */
    override val url: String?
        get() = if (landscape) {
            template.imageUrls.framePreviewLandscape.nullIfEmpty()
                    ?: template.imageUrls.frameRenderLandscape
        } else {
            template.imageUrls.framePreviewPortrait.nullIfEmpty()
                    ?: template.imageUrls.frameRenderPortrait
        }
    override val uuid: String
        get() = template.uuid
    override val item: TemplateV2Entity
        get() = template
    override val headers: Map<String, String>? = null
    override val priority = 2

    override fun shouldUnzip() = false
}
