/*
 * Declares Retrofit calls to outside services: a help-desk API for tickets and knowledge-base
 * articles, a media item search, and a referral service. Each annotation holds an absolute URL, so
 * Retrofit ignores the host and path of its base URL for these methods. The help-desk calls and
 * the media search take the Authorization header value from the caller on each request, while the
 * referral calls declare no Authorization parameter and carry their data in the JSON body. Most
 * methods are suspend functions returning Response, so HTTP errors come back as values. The media
 * search is the one RxJava Single, and its raw RequestBody must be serialized by the caller.
 */
package com.jalmevel.android.modules.network.api

import com.jalmevel.android.modules.network.data.requests.freshdesk.CreateSupportTicketBody
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetDashboardUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetRAFOfferRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetReferrerFinderUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiMentionMeRecordOrderRequest
import com.jalmevel.android.modules.network.data.responses.freshdesk.CreateTicketResponse
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFolderArticleResponseItem
import com.jalmevel.android.modules.network.data.responses.freshdesk.GetFoldersResponseItem
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.modules.network.data.responses.raf.ApiMentionMeUrlResponse
import com.jalmevel.android.modules.network.data.responses.raf.ApiRAFOfferResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RestApi3rdParty {
    // Freshdesk
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://support.freshdesk.example/api/v2/tickets")
    suspend fun createTicket(
        @Header("Authorization") auth: String,
        @Body data: CreateSupportTicketBody
    ): Response<CreateTicketResponse>

    /**
     * categoryId is a String here, while getFolderArticles takes a Long folderId; Retrofit
     * converts either to text and percent-encodes it into the path.
     */
    @GET("https://support.freshdesk.example/api/v2/solutions/categories/{categoryId}/folders")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getCategoryFolders(
        @Header("Authorization") auth: String,
        @Path("categoryId") category: String
    ): Response<List<GetFoldersResponseItem>>

    @GET("https://support.freshdesk.example/api/v2/solutions/folders/{folderId}/articles")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun getFolderArticles(
        @Header("Authorization") auth: String,
        @Path("folderId") folderId: Long
    ): Response<List<GetFolderArticleResponseItem>>

    /**
     * The search text goes into the query string as term and is percent-encoded by Retrofit;
     * results use the same item type as getFolderArticles.
     */
    @GET("https://support.freshdesk.example/api/v2/search/solutions")
    @Headers("Content-Type: application/json", "Accept: application/json")
    suspend fun searchArticles(
        @Header("Authorization") auth: String,
        @Query("term") query: String
    ): Response<List<GetFolderArticleResponseItem>>

    // Google Photos
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://photoslibrary.googleapis.com/v1/mediaItems:search")
    fun getMediaItems(
        @Header("Authorization") auth: String,
        @Body data: RequestBody
    ): Single<Response<MediaItemsResponse>>

    // Mention Me
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://mention-me.com/api/entry-point/v2/referrer")
    suspend fun getOfferForReferrer(
        @Body request: ApiGetRAFOfferRequest
    ): Response<ApiRAFOfferResponse>

    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://mention-me.com/api/entry-point/v2/referee")
    suspend fun getReferrerFinder(
        @Body request: ApiGetReferrerFinderUrlRequest
    ): Response<ApiMentionMeUrlResponse>

    /**
     * Typed as Response<Any>, so no response model is bound, and callers can rely only on the
     * status and whatever generic value the converter produces.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://mention-me.com/api/consumer/v2/order")
    suspend fun recordOrder(
        @Body request: ApiMentionMeRecordOrderRequest
    ): Response<Any>

    /**
     * Shares the ApiMentionMeUrlResponse model with getReferrerFinder, so a change to that class
     * affects both calls.
     */
    @Headers("Content-Type: application/json", "Accept: application/json")
    @POST("https://mention-me.com/api/entry-point/v2/dashboard")
    suspend fun getDashboardUrl(
        @Body request: ApiGetDashboardUrlRequest
    ): Response<ApiMentionMeUrlResponse>
}
