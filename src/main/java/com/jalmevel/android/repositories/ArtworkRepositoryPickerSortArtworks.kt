/*
 * Returns a new list of artworks, sorted into the order of the captured group's artworkIds.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity

internal class ArtworkRepositoryPickerSortArtworks(private val group: ArtWorkGroupEntity) : (List<ArtWorkEntity>) -> List<ArtWorkEntity> {
    /**
     * sortedWith is stable, so artworks missing from artworkIds sort first and keep their relative
     * order.
     */
    override fun invoke(it: List<ArtWorkEntity>) = it.sortedWith(ArtWorkGroupArtworkOrderComparator(group))
}
