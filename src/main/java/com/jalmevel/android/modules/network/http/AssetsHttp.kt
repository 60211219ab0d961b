/*
 * Fetches illustrations, stickers, templates, themes, recommended themes and content tags through
 * RestApi, with one method per request. Each method builds the api call from its arguments, then
 * passes the call's result and the expected response class to Data.evaluate, returning what it
 * yields as Data of that type. The class holds no state beyond the injected api, so the methods
 * can be called in any order. Paged methods take an offset and a page size that defaults to 40 and
 * is sent as the limit.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.assets.ApiContentTagsResponse
import com.jalmevel.android.modules.network.data.responses.assets.IllustrationsResponse
import com.jalmevel.android.modules.network.data.responses.assets.RecommendedThemesResponse
import com.jalmevel.android.modules.network.data.responses.assets.StickersResponse
import com.jalmevel.android.modules.network.data.responses.assets.TemplatesResponse
import com.jalmevel.android.modules.network.data.responses.assets.ThemesResponse
import javax.inject.Inject

class AssetsHttp @Inject constructor(
    private val api: RestApi
) {

    /**
     * A call with only offset = 80 and tags asks the api for limit 40 at offset 80.
     */
    suspend fun getIllustrations(
        perPage: Int = 40,
        offset: Int,
        tags: String
    ): Data<IllustrationsResponse> = Data.evaluate(
        api.getIllustrations(
            offset = offset,
            limit = perPage,
            tags = tags
        ),
        IllustrationsResponse::class
    )

    /**
     * ids is forwarded as a single string, without splitting or checking.
     */
    suspend fun getIllustrationsByIds(
        ids: String
    ): Data<IllustrationsResponse> = Data.evaluate(
        api.getIllustrationsByIds(ids),
        IllustrationsResponse::class
    )

    suspend fun getRecommendedThemes(): Data<RecommendedThemesResponse> = Data.evaluate(
        api.getArtworkRecommenderThemes(),
        RecommendedThemesResponse::class
    )

    /**
     * Here tags comes before perPage and offset has no default, so a caller who keeps the default
     * page size must pass offset by name.
     */
    suspend fun getStickersByTags(
        tags: String,
        perPage: Int = 40,
        offset: Int
    ): Data<StickersResponse> = Data.evaluate(
        api.getStickersByTags(
            tags = tags,
            offset = offset,
            limit = perPage
        ),
        StickersResponse::class
    )

    suspend fun getTags(): Data<ApiContentTagsResponse> = Data.evaluate(
        api.getTags(),
        ApiContentTagsResponse::class
    )

    suspend fun getTemplatesByHandles(
        handles: String
    ): Data<TemplatesResponse> = Data.evaluate(
        api.getTemplatesByHandles(handles),
        TemplatesResponse::class
    )

    suspend fun getTemplatesByIds(
        ids: String
    ): Data<TemplatesResponse> = Data.evaluate(
        api.getTemplatesByIds(ids),
        TemplatesResponse::class
    )

    suspend fun getTemplatesByTags(
        tags: String,
        perPage: Int = 40,
        offset: Int
    ): Data<TemplatesResponse> = Data.evaluate(
        api.getTemplatesByTags(
            tags = tags,
            offset = offset,
            limit = perPage
        ),
        TemplatesResponse::class
    )

    /**
     * searchCondition defaults to null and is forwarded as is, while tags is always required.
     */
    suspend fun getThemes(
        perPage: Int = 40,
        offset: Int,
        tags: String,
        searchCondition: String? = null
    ): Data<ThemesResponse> = Data.evaluate(
        api.getThemes(
            searchCondition = searchCondition,
            offset = offset,
            limit = perPage,
            tags = tags
        ),
        ThemesResponse::class
    )

    suspend fun getThemesByIds(
        ids: String
    ): Data<ThemesResponse> = Data.evaluate(
        api.getThemesByIds(ids),
        ThemesResponse::class
    )
}
