/*
 * Downloads an illustration by uuid and suspends until the download ends, then returns the local
 * file path. Artworks stored locally are downloaded from their database entity. Unknown uuids are
 * fetched from the API, and the first illustration returned is downloaded.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ApiIllustrationSaveFileParams
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import kotlinx.coroutines.reactive.awaitFirst

internal suspend fun ArtworkRepository.downloadIllustration(uuid: String): String? {
    // A local artwork takes priority, and the API is queried only when the database has no match.
    val artwork = artWorkDao.getArtWorkByUuidSuspend(uuid)
    return if (artwork != null) {
        val params = IllustrationSaveFileParams(artwork)
        // Wait for the first finished download that carries a result
        downloadManager.downloadNow(params)
            .filter { !it.isLoading }
            .filter { it.result != null }
            .awaitFirst()
            .result.item
        // The path comes from the params object, not from the download result.
        params.localDestination

    } else {
        val illustrationResponse = getIllustrationsById(uuid)
        // Only the first illustration in the response is used; a missing result or an empty list
        // leads to null.
        val illustration = illustrationResponse.dataResult?.illustrations?.firstOrNull()
        if (illustration != null) {
            val params = ApiIllustrationSaveFileParams(illustration)
            // awaitFirst throws NoSuchElementException if the stream completes before any item
            // passes both filters.
            downloadManager.downloadNow(params)
                .filter { !it.isLoading }
                .filter { it.result != null }
                .awaitFirst()
            return params.localDestination
        }
        return null
    }
}
