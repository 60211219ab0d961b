/*
 * Fetches photo filters through cmsApi and wraps each HTTP response, successful or not, in a Data
 * holder with its success flag, body and server error.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.modules.network.data.responses.photo_filters.PhotoFiltersResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.Single

class PhotoFiltersHttpManager : BaseHttp() {

    /**
     * Mirrors getAppSettings. Errors raised by the call itself, or while building the Data, still
     * reach subscribers as Single errors.
     */
    fun getPhotoFilters(): Single<Data<PhotoFiltersResponse, DataError>> {
        return cmsApi.getPhotoFilters().map { photoFilterResponse ->
            return@map Data(photoFilterResponse.isSuccessful,
                    photoFilterResponse.body(),
                    errorBuilder.getServerDataError(photoFilterResponse))
        }
    }

}
