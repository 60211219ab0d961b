/*
 * Converts a stored template entity into a Template by handing it to the shared adapter, so it can
 * be passed straight to a stream map.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object EntityToTemplate : (TemplateEntity) -> Template {
    override fun invoke(it: TemplateEntity) = ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(it)
}
