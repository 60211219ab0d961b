/*
 * Fetches one page of photo items from a third-party media API. It sends the access token as a
 * Bearer header and the paging and filter options as an inline JSON body. There is no
 * onErrorReturn here, so a network exception reaches the subscriber as onError rather than as a
 * failed Data.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.modules.network.api.RestApi3rdParty
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.modules.network.di.ThirdPartyApiService
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class GooglePhotosHttp @Inject constructor(@ThirdPartyApiService private val api: RestApi3rdParty, private val errorBuilder: ErrorBuilder) {

    /**
     * A null tokenForNextPage is written as an empty pageToken, and each request asks for pageSize
     * 64 with only the PHOTO media type.
     */
    fun getImages(accessToken: String, tokenForNextPage: String? = null): Single<Data<MediaItemsResponse, DataError>> {
        return api.getMediaItems(
            "Bearer $accessToken",
            """{"pageToken":"${tokenForNextPage ?: ""}","pageSize":64,"filters":{"mediaTypeFilter":{"mediaTypes":["PHOTO"]}}}"""
                .toRequestBody("application/json".toMediaTypeOrNull())
        ).map {
            Data(
                it.isSuccessful,
                it.body(),
                errorBuilder.getServerDataError(it)
            )
        }
    }
}
