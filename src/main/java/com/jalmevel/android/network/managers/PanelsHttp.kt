/*
 * Fetches panels through RestApi.getPanels and maps the response into a Data carrying its success
 * flag, its body and the error errorBuilder derives from it. A failure of the api Single itself
 * passes through to the subscriber unchanged.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.di.RestApiService
import com.jalmevel.android.network.entities.responses.panel.PanelsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import io.reactivex.Single
import javax.inject.Inject

class PanelsHttp @Inject constructor(
    @RestApiService private val api: RestApi,
    private val errorBuilder: ErrorBuilder,
) {

    fun getPanels(): Single<Data<PanelsResponse, DataError>> {
        return api.getPanels()
            .map { response ->
                Data(
                    response.isSuccessful,
                    response.body(),
                    errorBuilder.getServerDataError(response),
                )
            }
    }
}
