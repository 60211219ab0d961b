// Stands in for the Instabug SDK internals com.instabug.library.internal.sdkexperiments.Experiment,
// ExperimentConfig and ExperimentFactory (com.instabug.library:instabug, not served): an SDK experiment that takes
// its settings from the features JSON, the value it resolves to, and the enabled/default values it chooses from.
package com.instabug.library.internal.sdkexperiments

import org.json.JSONObject

interface Experiment {
    fun applyConfigs(configs: JSONObject)
}

interface ExperimentConfig : Experiment {
    fun resolveValue(): Any?
}

interface ExperimentFactory {
    fun enabledValue(): Any?
    fun defaultValue(): Any?
}
