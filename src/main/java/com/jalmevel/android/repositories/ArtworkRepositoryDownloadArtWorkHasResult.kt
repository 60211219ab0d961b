/*
 * Passes a download state only if it carries a result and no longer reports loading, so
 * intermediate progress emissions are dropped.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadArtWorkHasResult : Function1<Data2<IllustrationSaveFileParams>, Boolean> {
    override fun invoke(params: Data2<IllustrationSaveFileParams>): Boolean {
        return params.result != null && !params.isLoading()
    }
}
