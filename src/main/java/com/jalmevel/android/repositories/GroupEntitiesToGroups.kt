/*
 * Converts a whole list of TemplateGroupEntity into a list of TemplateGroup by passing it to
 * ObjectTypeAdapters.fromObjectTo; the per-element mapping is decided there.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

internal object GroupEntitiesToGroups : Function<List<TemplateGroupEntity>, List<TemplateGroup>> {
    override fun apply(it: List<TemplateGroupEntity>): List<TemplateGroup> {
        return ObjectTypeAdapters.fromObjectTo(it)
    }
}
