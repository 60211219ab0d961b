package com.instabug.bganr

import com.instabug.commons.configurations.ConfigurationHandler

import org.json.JSONObject

internal class AnrFeaturesConfigHandler(
    private val provider: ConfigurationsProvider
) : ConfigurationHandler {

    /**
     * A failed fetch leaves the stored availability as it was.
     */
    override fun handleFetchFailure() {
        // No implementation needed
    }

    /**
     * Parses Background ANR configurations from the features response payload,
     * storing the `bg_anr` flag of the `crashes` object when present.
     */
    override fun handleConfiguration(payload: String?) {
        runCatching {
            payload?.let {
                // A null payload, or no crashes object, changes nothing.
                JSONObject(it).optJSONObject("crashes")?.let { crashes ->
                    return@runCatching crashes.takeIf { it.has("bg_anr") }?.let {
                        // A value that is neither a boolean nor a "true"/"false" string reads as
                        // false.
                        val isBgAnrEnabled = it.optBoolean("bg_anr")
                        provider.isAvailable = isBgAnrEnabled // set to store.
                    }
                }
            }
        }.onFailure {
            // Malformed JSON lands here and is only reported, leaving the stored value untouched.
            it.reportIfDebug("IBG-CR") {
                "Something went wrong while parsing BG ANRs configurations from features response"
            }
        }
    }
}
