// Stands in for the Instabug SDK internal com.instabug.apm.configuration.ApiAvailabilityChecker
// (com.instabug.library:instabug-apm, not served): whether a public APM API may run now.
package com.instabug.apm.configuration

interface ApiAvailabilityChecker {
    fun isApiEnabled(apiName: String): Boolean
}
