/*
 * Describes the download of a TemplateEntity's full image archive: the template's fullImageUrl is
 * fetched, saved as main.zip in a folder named after the template uuid and unzipped there, since
 * shouldUnzip returns true.
 */
package com.jalmevel.android.network.save_file_params.refactored

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.network.save_file_params.SaveFileParams
import java.io.File

class TemplateImageSaveFileParams(val template: TemplateEntity) : SaveFileParams<TemplateEntity> {

    override val item: TemplateEntity
        get() = template
    /**
     * Example: uuid abc gives <filesDir>/templates/gc/abc when File.separator is a slash.
     */
    override val filePath: String
        get() = ApplicationController.getFilesDirPath() + File.separator + "templates" + File.separator + "gc" +
                File.separator + template.uuid
    override val filename = "main.zip"
    override val url: String?
        get() = template.fullImageUrl
    override val headers: Map<String, String>? = null
    override val uuid: String
        get() = template.uuid
    override val priority = 2
    override fun shouldUnzip() = true

}
