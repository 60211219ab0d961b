/*
 * Returns the same group list, typed as Iterable, for steps that need one; the list is not copied.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.templates.TemplateGroup
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadGroupThumbnails2 :
    Function1<List<TemplateGroup>, Iterable<TemplateGroup>> {
    override fun invoke(groups: List<TemplateGroup>): Iterable<TemplateGroup> {
        return groups
    }
}
