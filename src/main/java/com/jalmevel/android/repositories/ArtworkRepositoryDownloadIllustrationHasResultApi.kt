/*
 * Applies the same non-null result check as the illustration predicate, but is typed for Data2 of
 * ApiIllustrationSaveFileParams streams.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ApiIllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadIllustrationHasResultApi : Function1<Data2<ApiIllustrationSaveFileParams>, Boolean> {
    override fun invoke(params: Data2<ApiIllustrationSaveFileParams>): Boolean {
        return params.result != null
    }
}
