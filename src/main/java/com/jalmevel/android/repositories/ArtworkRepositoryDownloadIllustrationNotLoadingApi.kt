/*
 * Not-loading check typed for Data2 of ApiIllustrationSaveFileParams; together with the API result
 * check it matches the combined has-result-and-not-loading test.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.ApiIllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadIllustrationNotLoadingApi : Function1<Data2<ApiIllustrationSaveFileParams>, Boolean> {
    override fun invoke(params: Data2<ApiIllustrationSaveFileParams>): Boolean {
        return !params.isLoading()
    }
}
