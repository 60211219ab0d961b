// Stands in for the Instabug SDK internal com.instabug.commons.diagnostics.di.DiagnosticsLocator
// (com.instabug.library:instabug-crash, not served): called members only - the crash-diagnostics setting the
// features response turns on or off, kept in memory (off until told).
package com.instabug.commons.diagnostics.di

object DiagnosticsLocator {
    class ConfigProvider {
        @Volatile
        private var enabled = false

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        fun isEnabled(): Boolean = enabled
    }

    val configProvider = ConfigProvider()
}
