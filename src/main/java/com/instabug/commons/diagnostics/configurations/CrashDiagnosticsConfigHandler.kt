/*
 * Reads crashes.exit_info.enabled from a features JSON response and passes it to the diagnostics
 * config provider. The reset method does nothing.
 */
package com.instabug.commons.diagnostics.configurations

import com.instabug.commons.configurations.ConfigurationHandler
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.logging.getOrReportError
import org.json.JSONObject

internal class CrashDiagnosticsConfigHandler : ConfigurationHandler {
    override fun reset() = Unit

    override fun handleConfiguration(arg: String?) {
        // A null argument or a missing crashes or exit_info object leaves the setting unchanged.
        // If exit_info has no enabled key, optBoolean yields false and that value is set. Bad JSON
        // is reported rather than thrown.
        arg?.let {
            runCatching {
                JSONObject(it)
                    .optJSONObject("crashes")
                    ?.optJSONObject("exit_info")
                    ?.optBoolean("enabled")
                    ?.let(DiagnosticsLocator.configProvider::setEnabled)
            }.getOrReportError("Something went wrong parsing crash diagnostics response")
        }
    }
}
