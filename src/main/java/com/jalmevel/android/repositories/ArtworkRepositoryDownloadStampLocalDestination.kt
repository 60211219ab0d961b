/*
 * Maps a list of stamp download updates to the local destination of the first update's result.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.network.save_file_params.refactored.StampArtWorkSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadStampLocalDestination: (List<Data2<StampArtWorkSaveFileParams>>) -> String? {
    /**
     * Throws on an empty list, and gives null when the first update has no result.
     */
    override fun invoke(it: List<Data2<StampArtWorkSaveFileParams>>) = it[0].result?.localDestination
}
