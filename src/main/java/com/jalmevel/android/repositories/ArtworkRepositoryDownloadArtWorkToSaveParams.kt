/*
 * Wraps each artwork entity in a new IllustrationSaveFileParams, the input type downloadNow
 * accepts, as the pipeline's first mapping step.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams

internal object ArtworkRepositoryDownloadArtWorkToSaveParams : Function1<ArtWorkEntity, IllustrationSaveFileParams> {
    override fun invoke(it: ArtWorkEntity): IllustrationSaveFileParams {
        return IllustrationSaveFileParams(it)
    }
}
