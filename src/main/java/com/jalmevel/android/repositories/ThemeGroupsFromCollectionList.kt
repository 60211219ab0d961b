/*
 * Mapper from a ThemeGroupsCollection to its theme groups, used to flatten collections into groups
 * in a stream.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import io.reactivex.functions.Function

/**
 * Extract theme groups objects from theme collections
 */
object CollectionThemeGroups : Function<ThemeGroupsCollection, List<ThemeGroup>> {

    /**
     * Passes the collection's themeGroups property through unchanged.
     */
    override fun apply(collection: ThemeGroupsCollection): List<ThemeGroup> =
            collection.themeGroups
}
