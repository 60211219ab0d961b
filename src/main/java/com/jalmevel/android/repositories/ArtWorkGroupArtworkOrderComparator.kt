/*
 * Sorts artworks into the order their uuids hold in a group's artworkIds, so a sorted list follows
 * the group's stored order.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import kotlin.comparisons.compareValues

class ArtWorkGroupArtworkOrderComparator(private val group: ArtWorkGroupEntity): Comparator<ArtWorkEntity> {
    /**
     * indexOf gives -1 for an unlisted uuid, so such artworks sort first: indexes -1, 0, 2.
     */
    override fun compare(a: ArtWorkEntity, b: ArtWorkEntity) = compareValues(group.artworkIds.indexOf(a.uuid), group.artworkIds.indexOf(b.uuid))
}
