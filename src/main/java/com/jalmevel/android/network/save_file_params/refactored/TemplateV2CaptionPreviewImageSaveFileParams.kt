/*
 * Describes the download of one orientation of a caption image for a version-2 template. The
 * landscape flag picks both the file name and which render field of the caption's image set is
 * fetched. The file is saved as a plain PNG under the template's view folder and is not unzipped.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.modules.database.entities.CaptionViewportsEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class TemplateV2CaptionPreviewImageSaveFileParams(
        val templateId: String,
        val caption: CaptionViewportsEntity,
        val landscape: Boolean) : SaveFileParams<CaptionViewportsEntity> {
    /**
     * The path is keyed by templateId alone, so captions of one template with the same orientation
     * map to the same file.
     */
    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + File.separator + "templates" + File.separator + "gc" +
                File.separator + templateId + File.separator + "view"
    override val filename: String
        get() = if (landscape) "caption_landscape.png" else "caption_portrait.png"
    /**
     * Reads the caption's renderLandscape or renderPortrait field; nullIfEmpty lets an empty field
     * come out as a null url.
     */
    override val url: String?
        get() = if (landscape) {
            caption.imageSet.images.renderLandscape.nullIfEmpty()
        } else {
            caption.imageSet.images.renderPortrait.nullIfEmpty()
        }
    override val uuid: String
        get() = templateId
    override val item: CaptionViewportsEntity
        get() = caption
    override val headers: Map<String, String>? = null
    override val priority = 2
    override fun shouldUnzip() = false
}
