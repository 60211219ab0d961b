/*
 * Holds the experiments Gson reads from the "experiments" key, starting as an empty list.
 */
package com.jalmevel.android.network.entities.responses.experiment

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.experiments.Experiment

/**
 * Contains available experiments
 */
class ExperimentsResponse {
    @SerializedName("experiments")
    var experiments: List<Experiment> = mutableListOf()
}
