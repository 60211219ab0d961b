/*
 * Declares Retrofit endpoints for JSON configuration and content files and for raw file downloads.
 * Fixed paths come from RequestURLs and resolve against the base URL the Retrofit instance is
 * built with, while getFile, downloadFile and getThemesCollection take a full URL on each call.
 * Methods that return Response hand non-2xx answers back as a normal emission the caller must
 * check. getTemplateData and downloadFile return the body alone, so an HTTP error there arrives as
 * a failed Single.
 */
package com.jalmevel.android.modules.network.api

import com.jalmevel.android.modules.network.data.responses.app_settings.AppSettingsResponse
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.modules.network.data.responses.cms.TextGeneratorResponse
import com.jalmevel.android.modules.network.data.responses.photo_filters.PhotoFiltersResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductDisplayInfoResponse
import com.jalmevel.android.modules.network.data.responses.promotions.SaleResponse
import com.jalmevel.android.modules.network.data.responses.translation.TranslationsResponse
import com.jalmevel.android.network.entities.responses.product.ProductThemesResponse
import com.jalmevel.android.network.entities.responses.themes.ThemesCollectionsResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CMSApi {

    @GET
    @Streaming
    fun getFile(@Url url: String): Single<Response<ResponseBody>>

    /**
     * Unlike getFile, the body is buffered in full, and any non-2xx status fails the Single
     * instead of being returned.
     */
    @GET
    @Headers("Accept: application/json")
    fun downloadFile(@Url fileUrl:String): Single<ResponseBody>

    @GET(RequestURLs.PHOTO_FILTERS_JSON)
    @Headers("Accept: application/json")
    fun getPhotoFilters(): Single<Response<PhotoFiltersResponse>>

    @GET(RequestURLs.PRODUCT_INFO_JSON)
    @Headers("Accept: application/json")
    fun getProductDisplayInfo(): Single<Response<ProductDisplayInfoResponse>>

    @GET(RequestURLs.SALE_JSON)
    @Headers("Accept: application/json")
    fun getSaleInfo(): Single<Response<SaleResponse>>

    @GET(RequestURLs.STRINGS_JSON)
    @Headers("Accept: application/json")
    fun getStringsTranslations(): Single<Response<TranslationsResponse>>

    @GET(RequestURLs.APP_SETTINGS_JSON)
    @Headers("Accept: application/json")
    fun getAppSettings(): Single<Response<AppSettingsResponse>>

    /**
     * One theme collection; the caller gives its whole URL (a path from getAllThemeCollections).
     */
    @GET
    @Headers("Accept: application/json")
    fun getThemesCollection(@Url url: String): Single<Response<ProductThemesResponse>>

    @GET(RequestURLs.THEME_COLLECTIONS_JSON)
    @Headers("Accept: application/json")
    fun getAllThemeCollections(): Single<Response<ThemesCollectionsResponse>>

    /**
     * The template metadata: templates, groups, fonts, captions, messages, viewports and
     * dictionaries. A non-2xx answer fails the Single.
     */
    @GET(RequestURLs.TEMPLATES_META_JSON)
    @Headers("Accept: application/json")
    fun getTemplateData(): Single<TemplatesResponse>

    /**
     * The only coroutine method here; the three timeout entries are declared as request headers
     * with the value 300000 each, and the caller checks isSuccessful on the returned Response.
     */
    @GET(RequestURLs.TEXT_GENERATOR_MESSAGES_JSON)
    @Headers("Accept: application/json", "CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000")
    suspend fun getTextGeneratorMessages(): Response<TextGeneratorResponse>
}
