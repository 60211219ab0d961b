// Stands in for the Instabug SDK internal com.instabug.library.featuresflags.configs.FeatureFlagsConfigsHandler
// (com.instabug.library:instabug, not served): takes the feature-flag part of the features response.
package com.instabug.library.featuresflags.configs

import org.json.JSONObject

interface FeatureFlagsConfigsHandler {
    fun applyFeaturesResponse(featuresResponse: JSONObject)
}
