/*
 * Wraps one Template in a new TemplateImageSaveFileParams;
 * TemplatesRepositoryDownloadTemplateImages5 reads a template back out through item.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadTemplateImages3 :
    Function1<Template, TemplateImageSaveFileParams> {
    override fun invoke(it: Template) = TemplateImageSaveFileParams(it)
}
