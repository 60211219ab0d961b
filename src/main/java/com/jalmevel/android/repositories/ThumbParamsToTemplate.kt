/*
 * Unwraps a TemplateThumbSaveFileParams to the Template held in its item property, the reverse of
 * TemplateToThumbParams.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

internal object ThumbParamsToTemplate : Function<TemplateThumbSaveFileParams, Template> {
    override fun apply(it: TemplateThumbSaveFileParams): Template {
        return it.item
    }
}
