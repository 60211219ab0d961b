/*
 * Per-collection stage of ThemeThumbsFetch that asks the repository to download thumbnails for one
 * collection's theme groups.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

/**
 * Download a list of thumbnail images for a single collection
 */
class ThemeGroupThumbsDownload(val fetch: ThemeThumbsFetch)
    : Function<ThemeGroupsCollection, Publisher<out Any>> {

    /**
     * The download is subscribed on the IO scheduler, so each collection's publisher runs off the
     * caller's thread and the flatMap in ThemeThumbsFetch can merge several at once.
     */
    override fun apply(collection: ThemeGroupsCollection): Publisher<out Any> =
            fetch.repository.downloadThemeGroupThumbs(collection.themeGroups)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
}
