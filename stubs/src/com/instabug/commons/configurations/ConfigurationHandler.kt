// Stands in for the Instabug SDK internal com.instabug.commons.configurations.ConfigurationHandler
// (com.instabug.library:instabug-crash, not served): takes the features response (JSON text); a handler may also
// react to a failed fetch and move settings kept in an older form.
package com.instabug.commons.configurations

interface ConfigurationHandler {
    fun handleConfiguration(value: String?)

    fun handleFetchFailure() {}

    fun migrateCurrentConfiguration() {}

    fun reset() {}

    /** Settings given as a map (cross-platform set-up); none are taken by default. */
    fun handle(settings: Map<out Any, Any?>?) {}
}
