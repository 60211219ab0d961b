// Stands in for the Instabug SDK internal com.instabug.library.featuresflags.configs.FeatureFlagsConfigsProvider
// (com.instabug.library:instabug, not served): the feature-flags mode and how many flags are kept.
package com.instabug.library.featuresflags.configs

interface FeatureFlagsConfigsProvider {
    var mode: Int
    var storeLimit: Int
}
