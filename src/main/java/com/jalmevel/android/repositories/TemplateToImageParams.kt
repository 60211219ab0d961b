/*
 * Builds a new TemplateImageSaveFileParams from a Template on each call; ImageParamsToTemplate
 * reads the Template back out through item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

internal object TemplateToImageParams : Function<Template, TemplateImageSaveFileParams> {
    override fun apply(it: Template): TemplateImageSaveFileParams {
        return TemplateImageSaveFileParams(it)
    }
}
