/*
 * Turns an optional template entity into a StorIO Optional of Template and carries absence through
 * unchanged.
 */
package com.jalmevel.android.repositories.legacy

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

internal object OptionalEntityToTemplate : (OptionalResult<TemplateEntity>) -> Optional<Template> {
    /**
     * A present entity goes through the shared adapter; otherwise the result wraps null instead of
     * a Template.
     */
    override fun invoke(it: OptionalResult<TemplateEntity>): Optional<Template> = if (it.isPresent) Optional.of(ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(it.get()))
    else Optional.of(null)
}
