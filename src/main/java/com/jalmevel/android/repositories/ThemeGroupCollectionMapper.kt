/*
 * Maps each ThemeGroupCollectionEntity passed through an RxJava stream to a ThemeGroupsCollection,
 * leaving the whole conversion to the entity's own toThemeGroupsCollection method.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.functions.Function

internal object ThemeGroupCollectionMapper : Function<ThemeGroupCollectionEntity, ThemeGroupsCollection> {
    override fun apply(it: ThemeGroupCollectionEntity): ThemeGroupsCollection {
        return it.toThemeGroupsCollection()
    }
}
