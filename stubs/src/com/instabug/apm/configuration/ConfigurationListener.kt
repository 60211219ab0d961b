// Stands in for the Instabug SDK internal com.instabug.apm.configuration.ConfigurationListener
// (com.instabug.library:instabug-apm, not served): gets the features JSON and resets to defaults. Its
// implementers override one of the three JSON entry points; each passes on to the next, so any of them reaches it.
package com.instabug.apm.configuration

import org.json.JSONObject

interface ConfigurationListener {
    fun handleConfiguration(obj: JSONObject?) = applyConfigurations(obj)
    fun applyConfigurations(configJson: JSONObject?) = updateFromJson(configJson)
    fun updateFromJson(json: JSONObject?) {}
    fun reset()
}
