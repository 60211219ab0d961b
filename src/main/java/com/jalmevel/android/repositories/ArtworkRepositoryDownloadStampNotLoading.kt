/*
 * Tests whether a stamp download update is no longer loading, so that in-progress updates can be
 * dropped.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadStampNotLoading: (Data2<StampArtWorkSaveFileParams>) -> Boolean {
    override fun invoke(it: Data2<StampArtWorkSaveFileParams>) = !it.isLoading
}
