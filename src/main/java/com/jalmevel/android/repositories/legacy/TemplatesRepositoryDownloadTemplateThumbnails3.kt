/*
 * Wraps one Template in a new TemplateThumbSaveFileParams, building a fresh params object on each
 * call.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadTemplateThumbnails3 :
    Function1<Template, TemplateThumbSaveFileParams> {
    override fun invoke(it: Template) = TemplateThumbSaveFileParams(it)
}
