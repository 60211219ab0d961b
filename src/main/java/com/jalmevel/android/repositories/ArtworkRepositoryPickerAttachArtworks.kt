/*
 * Stores the given artworks on the captured group and returns that same group instance, which it
 * changes in place.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity

internal class ArtworkRepositoryPickerAttachArtworks(private val group: ArtWorkGroupEntity) : (List<ArtWorkEntity>) -> ArtWorkGroupEntity {
    override fun invoke(artworks: List<ArtWorkEntity>): ArtWorkGroupEntity {
        // Replaces artWorks with a mutable copy of the list, so later edits to it leave the input
        // untouched.
        group.artWorks = artworks.toMutableList()
        return group
    }
}
