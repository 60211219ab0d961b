package com.instabug.library.internal.sdkexperiments

import com.instabug.library.internal.sharedpreferences.corePercentagePref
import com.instabug.library.percentagefeatures.resolvePercentages

import org.json.JSONObject

/**
 * Base class for experiments resolved through a persisted percentage feature.
 * The factory's default value is used when the feature is not enabled for this user
 * or when the factory has no enabled value.
 */
internal abstract class PercentageExperimentConfig(
    prefKey: String,
    private val configKey: String,
    private val factory: ExperimentFactory
) : ExperimentConfig {
    private var expConfig by corePercentagePref(prefKey)

    override fun resolveValue(): Any? {
        // A null stored feature counts as disabled; a null enabled value also falls back to the
        // default.
        return if (expConfig?.isEnabled == true) factory.enabledValue() ?: factory.defaultValue() else factory.defaultValue()
    }

    override fun applyConfigs(configs: JSONObject) {
        val percentages = configs.optDouble(configKey, 0.0)
        // A missing key resolves as 0.0; with nothing stored, the value stays null.
        expConfig = expConfig?.apply { resolvePercentages(percentages) }
    }
}
