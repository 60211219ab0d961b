/*
 * Tests whether a stamp download update carries a result. It is used to skip updates that have no
 * payload.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadStampHasResult: (Data2<StampArtWorkSaveFileParams>) -> Boolean {
    override fun invoke(it: Data2<StampArtWorkSaveFileParams>) = it.result != null
}
