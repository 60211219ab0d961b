/*
 * Exposes the gift endpoints of RestApi as suspend calls that each send one request, check the
 * response against an expected body class with Data.evaluate, and return Data. Any outcome other
 * than Data.Success is replaced by a Data.Error carrying the fixed code 555, a fixed message and
 * the HTTP status from response.code(), so the evaluated error details are dropped. The only state
 * is the injected api, so the calls need no order.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftContentBody
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftRecommendationsBody
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftDetailsResponse
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftTag
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftsContent
import javax.inject.Inject

class GiftContentHttp @Inject constructor(private val api: RestApi) {

    suspend fun getGiftContent(requestBody: ApiGiftContentBody): Data<ApiGiftsContent> {
        // Suspends until the response arrives; the response is kept after evaluation because its
        // status code feeds the error branch.
        val response = api.getGiftsContent(requestBody)
        return when (val data = Data.evaluate(response, ApiGiftsContent::class)) {
            is Data.Success -> {
                Data.Success(data.result)
            }
            else -> Data.Error(DataError(555, "Error getting Gift content",
                    response.code()))
        }
    }

    suspend fun getSuggestedGifts(giftId: String, requestBody: ApiGiftContentBody): Data<ApiGiftDetailsResponse> {
        val response = api.getGiftSuggestions(giftId, requestBody)
        val data = Data.evaluate(response, ApiGiftDetailsResponse::class)
        return when (data) {
            is Data.Success -> data
            else -> Data.Error(DataError(555, "Error getting Gift suggestions",
                    response.code()))
        }
    }

    suspend fun getGiftDetails(giftId: String, requestBody: ApiGiftContentBody): Data<ApiGiftDetailsResponse> {
        val response = api.getGiftDetails(giftId, requestBody)
        val data = Data.evaluate(response, ApiGiftDetailsResponse::class)
        return when (data) {
            is Data.Success -> data
            else -> Data.Error(DataError(555, "Error getting Gift suggestions",
                    response.code()))
        }
    }

    suspend fun getGiftsForTag(requestBody: ApiGiftContentBody): Data<ApiGiftsContent> {
        val response = api.getGiftsForTag(requestBody)
        return when (val data = Data.evaluate(response, ApiGiftsContent::class)) {
            is Data.Success -> {
                Data.Success(data.result)
            }
            else -> Data.Error(DataError(555, "Error getting Gift content",
                    response.code()))
        }
    }

    suspend fun getGiftTags(requestBody: ApiGiftContentBody): Data<List<ApiGiftTag>> {
        val response = api.getGiftTags(requestBody)
        // The tags endpoint is parsed as a full ApiGiftsContent, from which only the tag list is
        // kept.
        return when (val data = Data.evaluate(response, ApiGiftsContent::class)) {
            is Data.Success -> {
                // A null tag list becomes an empty list, so a successful response without tags
                // still yields Success rather than Error.
                Data.Success(data.result.giftTags ?: emptyList())
            }
            else -> Data.Error(DataError(555, "Error getting Gift content",
                    response.code()))
        }
    }

    suspend fun getGiftRecommendations(orderInfo: ApiGiftRecommendationsBody): Data<ApiGiftsContent> {
        val response = api.getGiftRecommendations(orderInfo)
        return when (val data = Data.evaluate(response, ApiGiftsContent::class)) {
            is Data.Success -> {
                Data.Success(data.result)
            }
            else -> Data.Error(DataError(555, "Error getting Gift content",
                    response.code()))
        }
    }

}
