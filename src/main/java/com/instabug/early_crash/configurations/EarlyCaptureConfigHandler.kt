/*
 * Turns a server configuration string into the stored early-capture flag. handleConfiguration
 * parses the value as JSON, reads an_crash_early_capture and passes it to the injected
 * EarlyCrashConfigProvider, and any parse failure goes to runOrReportError.
 */
package com.instabug.early_crash.configurations

import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.logging.runOrReportError
import org.json.JSONObject

/**
 * A [ConfigurationHandler] implementation to update the `is early capturing enabled` flag.
 */
internal class EarlyCaptureConfigHandler(
    private val configProvider: EarlyCrashConfigProvider
) : ConfigurationHandler {

    override fun handleConfiguration(value: String?) {
        runCatching {
            // A null value leaves the stored flag untouched. A JSON object without the key stores
            // false.
            value?.let {
                JSONObject(value).optBoolean("an_crash_early_capture", false).also {
                    configProvider.setEarlyCaptureEnabledFromServer(it)
                }
            }
        }.runOrReportError("Error while parsing early crashes config")
    }

    override fun handle(settings: Map<out Any, Any?>?) = super.handle(settings)

    override fun migrateCurrentConfiguration() {}
}
