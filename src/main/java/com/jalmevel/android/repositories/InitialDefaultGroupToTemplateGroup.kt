/*
 * Stateless RxJava mapping function that converts a template group database entity into the
 * TemplateGroup object type by delegating to the shared templates adapter in ObjectTypeAdapters.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

object InitialDefaultGroupToTemplateGroup : Function<TemplateGroupEntity, TemplateGroup> {
    override fun apply(templateGroupEntity: TemplateGroupEntity): TemplateGroup {
        return ObjectTypeAdapters.TemplatesAdapter.entityToTemplateGroup(templateGroupEntity)
    }
}
