/*
 * Loads the experiment list through api and turns each HTTP response into a Data2 result. A
 * non-success reply becomes a Data2 value instead of a Single error.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.objecttypes.experiments.Experiment
import com.jalmevel.android.repositories.data.Data2
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.Single

class ExperimentHttp : BaseHttp() {

    fun getExperiments(): Single<Data2<List<Experiment>>> {

        return api.getExperiments().map { response ->
            if (response.isSuccessful) {
                // A missing body and an empty list both give emptyList(), so a success always
                // carries a non-null list.
                val experiments = if (response.body() == null || response.body()!!.experiments.isEmpty()) emptyList() else response.body()!!.experiments
                return@map Data2.success(experiments)
            }

            // On failure the DataError keeps the HTTP status from response.code() as its third
            // argument, after the fixed 555 code and message. The Data2 carries an empty list.
            val error = DataError(555, "Error Getting Experiments", response.code())
            return@map Data2(2, emptyList(), error)
        }
    }
}
