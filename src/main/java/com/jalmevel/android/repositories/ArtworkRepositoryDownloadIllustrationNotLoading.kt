/*
 * Passes a Data2 of illustration save params only when it is not loading, regardless of whether a
 * result is present.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadIllustrationNotLoading : Function1<Data2<IllustrationSaveFileParams>, Boolean> {
    override fun invoke(params: Data2<IllustrationSaveFileParams>): Boolean {
        return !params.isLoading()
    }
}
