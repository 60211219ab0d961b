/*
 * Downloads a batch of artwork entities and emits, as a Single list, only those whose download
 * reached a finished state with a result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource

internal class ArtworkRepositoryDownloadArtWork(private val repository: ArtworkRepository) : Function1<List<ArtWorkEntity>, SingleSource<out List<ArtWorkEntity>>> {
    override fun invoke(entities: List<ArtWorkEntity>): SingleSource<out List<ArtWorkEntity>> {
        if (entities.isEmpty()) {
            return Single.just(emptyList())
        }
        // flatMap merges the per-item download streams, so output order follows emission order,
        // not input order; items that never emit a finished result are absent from the list.
        return Flowable.fromIterable(entities)
            .map(ArtworkRepositoryDownloadArtWorkToSaveParams)
            .flatMap(ArtworkRepositoryDownloadArtWorkDownloader(repository))
            .filter(ArtworkRepositoryDownloadArtWorkHasResult)
            .map(ArtworkRepositoryDownloadArtWorkItem)
            .toList()
    }
}
