/*
 * Wraps four calls to a third-party REST API in suspend functions that each return a Data result.
 * Each method sends its request body through RestApi3rdParty and passes the raw response to
 * Data.evaluate with the expected response class. A success is rewrapped as a new Data.Success.
 * Any other outcome becomes a Data.Error holding code 555, a method-specific message and the
 * response's HTTP status.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi3rdParty
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetDashboardUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetRAFOfferRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiGetReferrerFinderUrlRequest
import com.jalmevel.android.modules.network.data.requests.refer_friend.ApiMentionMeRecordOrderRequest
import com.jalmevel.android.modules.network.data.responses.raf.ApiMentionMeUrlResponse
import com.jalmevel.android.modules.network.data.responses.raf.ApiRAFOfferResponse

import javax.inject.Inject

/**
 * Only the injected API client is held, so the methods share no state and can be called in any
 * order.
 */
class ReferFriendHttp @Inject constructor(
    private val api: RestApi3rdParty
) {

    suspend fun getRAFOffer(body: ApiGetRAFOfferRequest): Data<ApiRAFOfferResponse> {
        val response = api.getOfferForReferrer(body)
        val data = Data.evaluate(response, ApiRAFOfferResponse::class)
        return if (data is Data.Success) {
            Data.Success(data.result)
        } else {
            // Whatever non-success Data evaluate produced is dropped, and only the HTTP status
            // from response.code() is kept beside the fixed 555 and the message.
            Data.Error(DataError(555, "Error getting a RAF offer", response.code()))
        }
    }

    suspend fun getReferrerDashboardUrl(body: ApiGetDashboardUrlRequest): Data<ApiMentionMeUrlResponse> {
        val response = api.getDashboardUrl(body)
        val data = Data.evaluate(response, ApiMentionMeUrlResponse::class)
        return if (data is Data.Success) {
            Data.Success(data.result)
        } else {
            Data.Error(DataError(555, "Error getting a referrer dashboard url", response.code()))
        }
    }

    suspend fun getReferrerFinderUrl(body: ApiGetReferrerFinderUrlRequest): Data<ApiMentionMeUrlResponse> {
        val response = api.getReferrerFinder(body)
        val data = Data.evaluate(response, ApiMentionMeUrlResponse::class)
        return if (data is Data.Success) {
            Data.Success(data.result)
        } else {
            Data.Error(DataError(555, "Error getting a RAF referrer finder url", response.code()))
        }
    }

    suspend fun recordOrder(body: ApiMentionMeRecordOrderRequest): Data<Any> {
        val response = api.recordOrder(body)
        // Because the target type is Any::class, the success value has no specific shape, and
        // callers learn only whether the order was recorded.
        val data = Data.evaluate(response, Any::class)
        return if (data is Data.Success) {
            Data.Success(data.result)
        } else {
            Data.Error(DataError(555, "Error recording order", response.code()))
        }
    }
}
