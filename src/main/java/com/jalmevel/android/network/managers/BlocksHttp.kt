/*
 * Wraps three REST calls so that each yields a Single of Data instead of an error. Every HTTP
 * response, whether successful or not, becomes a Data holding its success flag, its body and
 * whatever errorBuilder derives from it. An exception from the request or from that mapping is
 * caught by onErrorReturn. It becomes a failed Data with code -1 and the exception message, or
 * "exception" when the message is null.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesResponse
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesUpdatesResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state of its own, and both collaborators are injected, with the API under the
 * RestApiService qualifier.
 */
class BlocksHttp @Inject constructor(@RestApiService private val api: RestApi, private val errorBuilder: ErrorBuilder) {

    fun getBlocks(): Single<Data<ApiBlocksContentResponse, DataError>> {
        // errorBuilder is consulted for successful responses too, so Data always carries its
        // result alongside the body.
        return api.getBlocks()
            .map { Data<ApiBlocksContentResponse, DataError>(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
            .onErrorReturn { Data(false, null, DataError(-1, it.message ?: "exception")) }
    }

    /** Every theme; failures as in getBlocks. */
    fun getThemes(): Single<Data<ApiThemesResponse, DataError>> {
        return api.getThemes()
            .map { Data<ApiThemesResponse, DataError>(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
            .onErrorReturn { Data(false, null, DataError(-1, it.message ?: "exception")) }
    }

    /** The theme events (created, updated, deleted) since fromTime; failures as in getBlocks. */
    fun getThemesUpdates(fromTime: Long): Single<Data<ApiThemesUpdatesResponse, DataError>> {
        return api.getThemesUpdates(fromTime)
            .map { Data<ApiThemesUpdatesResponse, DataError>(it.isSuccessful, it.body(), errorBuilder.getServerDataError(it)) }
            .onErrorReturn { Data(false, null, DataError(-1, it.message ?: "exception")) }
    }
}
