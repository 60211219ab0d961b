/*
 * Converts a list of TemplateEntity into a list of Template by handing the whole list to
 * ObjectTypeAdapters.fromObjectTo, which decides the element mapping.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

internal object TemplateEntitiesToTemplates : Function<List<TemplateEntity>, List<Template>> {
    override fun apply(it: List<TemplateEntity>): List<Template> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }
}
