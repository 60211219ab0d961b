/*
 * Downloads thumbnails for every collection in a list and emits a single list once every download
 * has finished.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import io.reactivex.Flowable
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Download thumbnail images from a list of collections
 */
class ThemeThumbsFetch(val repository: ThemesRepository) :
        Function<List<ThemeGroupsCollection>, SingleSource<out List<Any>>> {

    /**
     * flatMap merges each collection's download publisher, and toList gathers every item they
     * emit. The Single emits only after all downloads complete, and an empty input gives an empty
     * list.
     */
    override fun apply(collections: List<ThemeGroupsCollection>) =
            Flowable.fromIterable(collections)
                    .flatMap(ThemeGroupThumbsDownload(this))
                    .toList()
}
