package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

/**
 * Takes an OptionalResult of TemplateEntity and Maps the inner template to be a Template,
 * this even if not optional result is returned
 */
object HandleOptionalToTemplate : Function<OptionalResult<TemplateEntity>, Optional<Template>> {
    override fun apply(entityOptional: OptionalResult<TemplateEntity>): Optional<Template> {
        // Empty input still yields an Optional, holding null, rather than an error, so callers
        // must check presence instead of expecting a template.
        return if (entityOptional.isPresent) {
            val template = ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(entityOptional.get())
            Optional.of(template)
        } else Optional.of(null)
    }
}
