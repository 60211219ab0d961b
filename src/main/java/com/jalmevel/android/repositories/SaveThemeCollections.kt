/*
 * Replaces the stored theme group collections with the given list. It deletes every stored
 * collection whose uuid is not in the list, converts the list to entities and inserts them. Once
 * the insert finishes it emits the given objects, not values read back from the database.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Save a list of theme group collections received from GC Browse, removing all other stored collections
 */
class SaveThemeCollections(val repository: ThemesRepository) :
        Function<List<ThemeGroupsCollection>, SingleSource<out List<ThemeGroupsCollection>>> {

    /**
     * The delete runs before the conversion and insert. ThemeCollectionsToEntities ignores the Int
     * the delete emits.
     */
    override fun apply(collections: List<ThemeGroupsCollection>): SingleSource<out List<ThemeGroupsCollection>> =
            repository.themeGroupCollectionsDao.deleteAllCollectionsExcept(ArrayList<String>().apply {
                // The keep-list holds one uuid per collection, in input order.
                for (collection in collections) {
                    add(collection.uuid)
                }
            })
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                    .map(ThemeCollectionsToEntities(collections))
                    .flatMap(InsertThemeCollections(this))
                    .map(ThemeCollectionsResult(collections))
}
