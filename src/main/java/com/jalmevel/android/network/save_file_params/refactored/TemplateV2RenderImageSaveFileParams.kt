/*
 * Describes the download of a version-2 template's frame render image in one orientation. The
 * landscape flag picks landscape.png or portrait.png and the matching render URL. The file is
 * saved unzipped in the template's render folder, next to the view folder used by the preview
 * variant.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.TemplateV2Entity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class TemplateV2RenderImageSaveFileParams(
        val template: TemplateV2Entity,
        val landscape: Boolean) : SaveFileParams<TemplateV2Entity> {
    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + File.separator + "templates" + File.separator + "gc" +
                File.separator + template.uuid + File.separator + "render"
    override val filename: String
        get() = if (landscape) "landscape.png" else "portrait.png"
    /**
     * Unlike the preview variant, the stored render URL is returned as is, with no empty check and
     * no fallback.
     */
    override val url: String?
        get() = if (landscape) {
            template.imageUrls.frameRenderLandscape
        } else {
            template.imageUrls.frameRenderPortrait
        }
    override val uuid: String
        get() = template.uuid
    override val item: TemplateV2Entity
        get() = template
    override val headers: Map<String, String>? = null
    override val priority = 2

    override fun shouldUnzip() = false
}
