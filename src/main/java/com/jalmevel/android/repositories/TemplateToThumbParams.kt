/*
 * Wraps a Template in a new TemplateThumbSaveFileParams on each call; ThumbParamsToTemplate reads
 * the Template back out through item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

internal object TemplateToThumbParams : Function<Template, TemplateThumbSaveFileParams> {
    override fun apply(it: Template): TemplateThumbSaveFileParams {
        return TemplateThumbSaveFileParams(it)
    }
}
