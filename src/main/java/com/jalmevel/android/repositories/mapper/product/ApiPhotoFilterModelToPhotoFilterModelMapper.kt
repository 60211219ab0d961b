/*
 * Converts a network photo filter entity into a PhotoFilterModel, copying uuid, display name,
 * handle, sort order and thumbnail URL unchanged; the empty constructor lets Hilt inject it
 * anywhere.
 */
package com.jalmevel.android.repositories.mapper.product

import com.jalmevel.android.modules.network.data.entities.photo_filters.ApiPhotoFilterModel
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.repositories.mapper.DataMapper

import javax.inject.Inject

class ApiPhotoFilterModelToPhotoFilterModelMapper @Inject constructor() : DataMapper<ApiPhotoFilterModel, PhotoFilterModel> {

    override fun map(data: ApiPhotoFilterModel): PhotoFilterModel {
        // Arguments are positional, so their order must match the PhotoFilterModel constructor's
        // parameter order.
        return PhotoFilterModel(
            data.filterUuid,
            data.displayName,
            data.filterHandle,
            data.sortOrder,
            data.thumbnailUrl
        )
    }
}
