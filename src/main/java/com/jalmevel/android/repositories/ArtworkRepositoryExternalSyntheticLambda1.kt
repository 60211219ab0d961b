/*
 * The mapping runs only when call() is invoked, and its result is returned untyped as Any?.
 */
package com.jalmevel.android.repositories

import java.util.concurrent.Callable

// Runs one of two ArtworkRepository list mappings, chosen by classId
class ArtworkRepositoryExternalSyntheticLambda1(
    private val repository: ArtworkRepository,
    private val list: ArrayList<*>,
    private val classId: Int
) : Callable<Any?> {
    /**
     * Any classId other than 0, not only 1, takes the API-to-local branch.
     */
    override fun call(): Any? = if (classId == 0) {
        ArtworkRepository.`lambda$mapArtWorkLocalToLitho$1`(repository, list)
    } else {
        ArtworkRepository.`lambda$mapArtWorkApiToLocal$4`(repository, list)
    }
}
