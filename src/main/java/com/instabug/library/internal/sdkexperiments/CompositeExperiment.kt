/*
 * Passes the same configs object to each wrapped experiment in list order; an empty list does
 * nothing.
 */
package com.instabug.library.internal.sdkexperiments

import org.json.JSONObject

/**
 * apply configs for all sub experiments
 */
internal class CompositeExperiment(private val experiments: List<Experiment>) : Experiment {
    override fun applyConfigs(configs: JSONObject) {
        experiments.forEach { experiment ->
            experiment.applyConfigs(configs)
        }
    }
}
