/*
 * Extracts the artwork entity from a download state via result.item.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkEntity
import com.jalmevel.android.network.save_file_params.refactored.IllustrationSaveFileParams
import com.jalmevel.android.repositories.data.Data2

internal object ArtworkRepositoryDownloadArtWorkItem : Function1<Data2<IllustrationSaveFileParams>, ArtWorkEntity> {
    override fun invoke(it: Data2<IllustrationSaveFileParams>): ArtWorkEntity {
        // The result is read without a null check, so this relies on an earlier filter having
        // dropped states whose result is null.
        return it.result.item
    }
}
