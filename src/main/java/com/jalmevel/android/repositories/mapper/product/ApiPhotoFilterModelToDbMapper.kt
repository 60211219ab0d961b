/*
 * Turns a photo filter from the network into an ImageFilterEntity for storage.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.database.entities.ImageFilterEntity
import com.jalmevel.android.modules.network.data.entities.photo_filters.ApiPhotoFilterModel
import com.jalmevel.android.repositories.mapper.DataMapper
import java.util.UUID

object ApiPhotoFilterModelToDbMapper : DataMapper<ApiPhotoFilterModel, ImageFilterEntity> {
    override fun map(data: ApiPhotoFilterModel): ImageFilterEntity {
        // Each call makes a new random id, so one filter mapped twice gives two distinct rows.
        // Missing strings become empty and a missing sortOrder becomes 0.
        return ImageFilterEntity(
            UUID.randomUUID().toString(),
            data.filterHandle ?: "",
            data.displayName ?: "",
            data.sortOrder ?: 0,
            data.thumbnailUrl ?: ""
        )
    }
}
