/*
 * Stateless RxJava mapping function that turns each template database entity in a stream into the
 * Template object type, leaving the conversion itself to the shared templates adapter.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

/**
 * Converts a {@link TemplateEntity} into a {@link Template}
 */
object UuidTemplateEntityToTemplate : Function<TemplateEntity, Template> {
    override fun apply(entity: TemplateEntity): Template {
        return ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(entity)
    }
}
