/*
 * Turns a list of artwork groups into picker tab data. For each group it fetches the group's
 * artworks, sorts them, attaches them to the group and maps the result into one tab, then gathers
 * all tabs into a single list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.ui.productflow.picker.view.PickerTabUiData
import io.reactivex.Flowable
import io.reactivex.SingleSource

internal class PickerArtWorkGroupsFunction(
    private val repository: ArtworkRepository
) : (@kotlin.jvm.JvmSuppressWildcards List<ArtWorkGroupEntity>) -> @kotlin.jvm.JvmSuppressWildcards SingleSource<out @kotlin.jvm.JvmSuppressWildcards List<PickerTabUiData>> {

    /**
     * concatMapSingle runs one fetch at a time and keeps the input order, so each tab's position
     * matches its group's. An empty group list gives an empty list, and any failed fetch fails the
     * whole result.
     */
    override fun invoke(groups: List<ArtWorkGroupEntity>): SingleSource<out List<PickerTabUiData>> =
        Flowable.fromIterable(groups)
            .concatMapSingle { group ->
                repository.getArtWorkByUuids(group.artworkIds)
                    .map(ArtworkRepositoryPickerSortArtworks(group))
                    .map(ArtworkRepositoryPickerAttachArtworks(group))
                    .map(ArtworkRepositoryPickerTabMapper)
            }
            .toList()

}
