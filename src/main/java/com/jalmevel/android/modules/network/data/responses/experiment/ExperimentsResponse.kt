/*
 * Gson maps the "experiments" JSON array into ApiExperiment objects.
 */
package com.jalmevel.android.modules.network.data.responses.experiment

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.experiment.ApiExperiment

class ExperimentsResponse {

    /**
     * Defaults to empty, so a missing key yields no experiments.
     */
    @SerializedName("experiments")
    var apiExperiments: List<ApiExperiment> = ArrayList()

}
