/*
 * Adapts the repository's download manager to a flatMap step: each IllustrationSaveFileParams goes
 * to downloadNow, whose publisher of Data2 states is merged into the caller's stream.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2
import org.reactivestreams.Publisher

internal class ArtworkRepositoryDownloadArtWorkDownloader(private val repository: ArtworkRepository) : Function1<IllustrationSaveFileParams, Publisher<out Data2<IllustrationSaveFileParams>>> {
    override fun invoke(it: IllustrationSaveFileParams): Publisher<out Data2<IllustrationSaveFileParams>> {
        return repository.downloadManager.downloadNow(it)
    }
}
