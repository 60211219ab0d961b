/*
 * Turns the repository's stream of picker items into a sorted list of folders, one per bucket.
 * Each new item list replaces the previous grouping through switchMap, so work still running for
 * an older list is dropped.
 */
package com.jalmevel.android.use_cases.images

import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable

class GetDeviceImageFoldersUseCase(private val imageRepository: ImageRepository) : ReactiveUseCase.FlowableNoParamUseCase<List<ImagePickerFolderItem>> {
    /**
     * A new list of the same size as the last one is skipped even if its items differ, for example
     * 3 items and then 3 other items. toSortedList with no comparator requires
     * ImagePickerFolderItem to be Comparable.
     */
    override fun getAction(): Flowable<List<ImagePickerFolderItem>> = imageRepository.imagePickerItemsIfAllowed
            // Re-emit only when the number of items changes
            .distinctUntilChanged { list -> list.size }
            // Group the items by their bucket (folder)
            .switchMap { list ->
                Flowable.fromIterable(list)
                        .toMultimap { it.bucket }.toFlowable()
            }
            .switchMap { map ->
                Flowable.fromIterable(map.entries)
                        .map { createFolderItem(it) }
                        .toSortedList()
                        .toFlowable()
            }

    /**
     * The cover uri comes from the bucket's first item. toMultimap only creates keys for items it
     * sees, so each collection here has at least one item.
     */
    fun createFolderItem(entry: Map.Entry<String, Collection<ImagePickerItem>>) =
            ImagePickerFolderItem(entry.key, ArrayList(entry.value)[0].uri, false, 0, entry.value.toTypedArray())
}
