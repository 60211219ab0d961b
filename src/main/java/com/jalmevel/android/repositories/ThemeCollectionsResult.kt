package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import io.reactivex.functions.Function

/**
 * Return the given object types once their entities have been inserted
 *
 * @param collections are a list of themes to return
 */
class ThemeCollectionsResult(val collections: List<ThemeGroupsCollection>)
    : Function<List<Long>, List<ThemeGroupsCollection>> {

    /**
     * The inserted ids are ignored. The original collections pass through unchanged.
     */
    override fun apply(ids: List<Long>) = collections
}
