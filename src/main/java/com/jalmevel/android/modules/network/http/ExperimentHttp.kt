/*
 * Fetches experiments through RestApi and unwraps ExperimentsResponse into a plain list wrapped in
 * Data. Any result that is not Success is replaced by a single generic Data.Error. That error
 * carries code 555 and the HTTP status, and the original error is dropped.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.RestApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.DataError
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment
import com.jalmevel.android.modules.network.data.responses.experiment.ExperimentsResponse

import io.reactivex.Single

import javax.inject.Inject

class ExperimentHttp @Inject constructor(
    private val api: RestApi
) {

    fun getExperiments(): Single<Data<List<ApiExperiment>>> {
        return api.getExperiments().map {
            when (val dataOrError: Data<ExperimentsResponse> = Data.evaluate(it, ExperimentsResponse::class)) {
                is Data.Success -> {
                    val response: List<ApiExperiment>
                    // An empty experiment list maps to a new empty list. Otherwise the list is
                    // read from the raw response body, not from the evaluated result.
                    if (dataOrError.result.apiExperiments.isNotEmpty()) {
                        response = it.body()!!.apiExperiments
                    } else {
                        response = emptyList()
                    }
                    Data.Success(response)
                }
                 else -> {
                    // For example, a response with status 404 becomes DataError(555, "Error
                    // Getting Experiments", 404).
                    val e = DataError(555, "Error Getting Experiments", it.code())
                    Data.Error(e)
                }
            }
        }
    }
}
