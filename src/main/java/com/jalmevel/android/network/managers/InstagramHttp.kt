/*
 * Fetches Instagram posts through the third-party Retrofit API and reduces each HTTP response to a
 * Data value. That value carries the success flag, the parsed body and an error from ErrorBuilder.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.InstagramApiService
import com.jalmevel.android.network.entities.responses.instagram.InstagramPostsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

class InstagramHttp @Inject constructor(
    @InstagramApiService private val api: RestApi3rdParty,
    private val errorBuilder: ErrorBuilder
) {

    /**
     * The request always asks for 50 items.
     */
    fun getInstagramPosts(accessToken: String): Single<Data<InstagramPostsResponse, DataError>> {
        return api.getPosts(
            token = accessToken,
            items = 50
        )
            .map {
                // A non-null cacheResponse means OkHttp answered at least partly from its cache.
                Timber.v("Got Instagram response from cache = ${it.raw().cacheResponse != null} ")
                // This is built for both success and failure responses, since HTTP errors arrive
                // as Response objects rather than as Single errors.
                Data(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it))
            }
    }
}
