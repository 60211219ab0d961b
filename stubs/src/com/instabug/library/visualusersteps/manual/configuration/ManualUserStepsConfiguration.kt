// Stands in for the Instabug SDK internal
// com.instabug.library.visualusersteps.manual.configuration.ManualUserStepsConfiguration
// (com.instabug.library:instabug, not served): whether manual user steps are on.
package com.instabug.library.visualusersteps.manual.configuration

interface ManualUserStepsConfiguration {
    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)
}
