package com.jalmevel.android.network.managers

import com.jalmevel.android.network.entities.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.network.entities.responses.instagram.InstagramPostsResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit endpoints for the Google Photos and Instagram APIs. Both use absolute URLs, which
 * override any base URL the Retrofit instance was given. Each returns Single<Response>, so non-2xx
 * replies are emitted as values, not errors.
 */
interface RestApi3rdParty {

    @Headers(value = ["Content-Type: application/json", "Accept: application/json"])
    @POST("https://photoslibrary.googleapis.com/v1/mediaItems:search")
    fun getMediaItems(
        @Header("Authorization") auth: String,
        @Body data: RequestBody,
    ): Single<Response<MediaItemsResponse>>

    @GET("https://api.instagram.com/v1/users/self/media/recent/")
    fun getPosts(
        @Query("access_token") token: String,
        @Query("count") items: Int
    ): Single<Response<InstagramPostsResponse>>

}
