/*
 * Maps thumbnail save parameters back to the template they carry in their item field.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template

internal object ThumbnailParamsToTemplate : (TemplateThumbSaveFileParams) -> Template {
    override fun invoke(it: TemplateThumbSaveFileParams) = it.item
}
