// Stands in for the Instabug SDK internal com.instabug.bganr.ConfigurationsProvider
// (com.instabug.library:instabug-crash, not served): the background-ANR settings.
package com.instabug.bganr

internal interface ConfigurationsProvider {
    var isAvailable: Boolean
    val isEnabled: Boolean
    val isAnrBackgroundEnabled: Boolean
}
