/*
 * Converts a list of template database entities into Template objects by passing the whole list to
 * ObjectTypeAdapters.fromObjectTo in one call.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadTemplateThumbnails1 :
    Function1<List<TemplateEntity>, List<Template>> {
    override fun invoke(it: List<TemplateEntity>): List<Template> =
        ObjectTypeAdapters.fromObjectTo(it)
}
