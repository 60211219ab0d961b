/*
 * Unwraps a TemplateImageSaveFileParams to the Template held in its item property, the reverse of
 * TemplateToImageParams.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

internal object ImageParamsToTemplate : Function<TemplateImageSaveFileParams, Template> {
    override fun apply(it: TemplateImageSaveFileParams): Template {
        return it.item
    }
}
