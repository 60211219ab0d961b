/*
 * Returns the same template list, typed as Iterable, for steps that need one; the list is not
 * copied.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.objecttypes.templates.Template
import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadTemplateImages2 :
    Function1<List<Template>, Iterable<Template>> {
    override fun invoke(templates: List<Template>): Iterable<Template> {
        return templates
    }
}
