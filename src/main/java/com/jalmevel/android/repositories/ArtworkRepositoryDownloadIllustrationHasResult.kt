/*
 * Passes a Data2 of illustration save params whenever its result is non-null, whatever its loading
 * state; pairs with the not-loading check.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadIllustrationHasResult : Function1<Data2<IllustrationSaveFileParams>, Boolean> {
    override fun invoke(params: Data2<IllustrationSaveFileParams>): Boolean {
        return params.result != null
    }
}
