package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.responses.cms.ApiTextCategory
import com.jalmevel.android.modules.network.data.responses.cms.TemplatesResponse
import com.jalmevel.android.modules.network.data.responses.cms.TextGeneratorResponse
import com.jalmevel.android.modules.network.data.responses.photo_filters.PhotoFiltersResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductDisplayInfoResponse
import com.jalmevel.android.modules.network.data.responses.promotions.SaleResponse
import com.jalmevel.android.modules.network.data.responses.translation.TranslationsResponse

import io.reactivex.Single

/**
 * Each call turns the raw API response into the matching response type, wrapped in Data, through
 * Data.evaluate.
 */
class CmsHttp(private val cmsApi: CMSApi) {
    /**
     * Get available photo filters
     */
    fun getPhotoFilters(): Single<Data<PhotoFiltersResponse>> =
            cmsApi.getPhotoFilters().map { Data.evaluate(it, PhotoFiltersResponse::class) }

    /**
     * Get display info for products
     */
    fun getProductDisplayInfo(): Single<Data<ProductDisplayInfoResponse>> {
        return cmsApi.getProductDisplayInfo().map { Data.evaluate(it, ProductDisplayInfoResponse::class) }
    }

    /**
     * Get current sale details
     * @return The sale details
     */
    fun getSaleDetails(): Single<Data<SaleResponse>> {
        return cmsApi.getSaleInfo().map { Data.evaluate(it, SaleResponse::class) }
    }

    /**
     * Returns Text categories (which contains list of generated messages)
     * @return a failed response if the call fail at any point; the list of categories otherwise
     */
    suspend fun getTextGeneratorCategories(): Data<List<ApiTextCategory>> = cmsApi.getTextGeneratorMessages().let { response ->
        val data = Data.evaluate(response, TextGeneratorResponse::class)
        if (data is Data.Success) {
            // Unwraps the categories so callers receive the list rather than the whole
            // TextGeneratorResponse.
            Data.Success(data.result.categories)
        } else {
            // Every non-success result, whatever its cause, becomes this same error with code 555;
            // only the HTTP status from response.code() is kept, so the original error detail is
            // dropped.
            val e = DataError(555, "Error Text Generator categories and messages", response.code())
            Data.Error(e)
        }
    }

    /**
     * Get the strings translations
     */
    fun getTranslations(): Single<Data<TranslationsResponse>> {
        return cmsApi.getStringsTranslations().map { Data.evaluate(it, TranslationsResponse::class) }
    }

    /**
     * Get the template metadata that the stored templates refer to
     */
    fun getTemplateData(): Single<TemplatesResponse> = cmsApi.getTemplateData()
}
