/*
 * Sorts groups into the order their uuids hold in the given groupIds list.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import kotlin.comparisons.compareValues

class ArtWorkGroupUuidOrderComparator(private val groupIds: List<String>): Comparator<ArtWorkGroupEntity> {
    /**
     * A uuid missing from groupIds gets index -1 and so sorts before every listed group.
     */
    override fun compare(a: ArtWorkGroupEntity, b: ArtWorkGroupEntity) = compareValues(groupIds.indexOf(a.uuid), groupIds.indexOf(b.uuid))
}
