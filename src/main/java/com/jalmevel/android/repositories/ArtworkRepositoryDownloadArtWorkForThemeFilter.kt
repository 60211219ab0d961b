/*
 * Predicate that holds only when an entity list has as many elements as the uuids given at
 * construction; contents are not compared.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity

internal class ArtworkRepositoryDownloadArtWorkForThemeFilter : Function1<List<ArtWorkEntity>, Boolean> {
    private val uuids: List<String>

    constructor(uuids: List<String>) : super() {
        this.uuids = uuids
    }

    override fun invoke(it: List<ArtWorkEntity>): Boolean {
        // Three uuids with three entities of any ids passes; two entities fails.
        return it.size == uuids.size
    }
}
