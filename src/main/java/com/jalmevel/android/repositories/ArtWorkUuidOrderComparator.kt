/*
 * Sorts artworks into the order their uuids hold in the given uuids list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import kotlin.comparisons.compareValues

class ArtWorkUuidOrderComparator(private val uuids: List<String>): Comparator<ArtWorkEntity> {
    /**
     * Unlisted uuids give -1 from indexOf and sort ahead of all listed artworks.
     */
    override fun compare(a: ArtWorkEntity, b: ArtWorkEntity) = compareValues(uuids.indexOf(a.uuid), uuids.indexOf(b.uuid))
}
