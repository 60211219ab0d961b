package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import io.reactivex.functions.Function

/**
 * Convert themes from object types into POJOs from the database module
 *
 * @param collections are a list of themes to convert
 */
class ThemeCollectionsToEntities(
        val collections: List<ThemeGroupsCollection>)
    : Function<Int, List<ThemeGroupCollectionEntity>> {
    /**
     * The Int argument is ignored. This step only replaces the previous result with the converted
     * collections.
     */
    override fun apply(it: Int): List<ThemeGroupCollectionEntity> =
            ObjectTypeAdapters.fromObjectTo(collections)
}
