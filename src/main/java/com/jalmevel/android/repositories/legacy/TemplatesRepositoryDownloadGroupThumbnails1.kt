/*
 * Converts a list of template group database entities into TemplateGroup objects by passing the
 * whole list to ObjectTypeAdapters.fromObjectTo in one call.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadGroupThumbnails1 :
    Function1<List<TemplateGroupEntity>, List<TemplateGroup>> {
    override fun invoke(it: List<TemplateGroupEntity>): List<TemplateGroup> =
        ObjectTypeAdapters.fromObjectTo(it)
}
