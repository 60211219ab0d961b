// Stands in for the Instabug SDK internal com.instabug.library.featuresflags.managers.FeatureFlagsManager
// (com.instabug.library:instabug, not served): called members only - empties or trims the stored feature flags.
package com.instabug.library.featuresflags.managers

interface FeatureFlagsManager {
    fun clearFeatureFlags()
    fun trimFeatureFlags()
}
