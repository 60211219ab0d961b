/*
 * Maps a TemplateImageSaveFileParams back to the Template held in its item, so a stream of params
 * continues as templates.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.TemplateImageSaveFileParams
import com.jalmevel.android.objecttypes.templates.Template
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadTemplateImages5 :
    Function1<TemplateImageSaveFileParams, Template> {
    override fun invoke(it: TemplateImageSaveFileParams) = it.item
}
