/*
 * Turns a list of paths into theme group collections: each path is fetched separately, the results
 * are filtered and then saved, and everything that survives is gathered into one list. Several
 * stages are built with this instance, which exposes repository and userCountry as public
 * properties.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Fetch themes from a given list of paths
 */
class FetchThemesFromPaths(val repository: ThemesRepository,
                           val userCountry: Country) :
        Function<List<String>, SingleSource<out List<ThemeGroupsCollection>>> {

    /**
     * flatMapSingle does not keep input order, so the list may follow completion order rather than
     * the order of paths. Collections rejected by either filter are left out, and an empty paths
     * list yields an empty list.
     */
    override fun apply(paths: List<String>): SingleSource<out List<ThemeGroupsCollection>> =
            Flowable.fromIterable(paths)
                    .flatMapSingle(ThemeCollectionFetch(this))
                    .filter(ThemeCollectionIsValid)
                    .filter(ThemeCollectionIsNew(this))
                    .flatMapSingle(ThemeCollectionSave(this))
                    .flatMap(ThemeCollectionSaved(this))
                    .toList()
}
