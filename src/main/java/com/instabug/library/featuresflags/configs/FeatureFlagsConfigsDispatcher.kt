/*
 * Fans a features response out to every provided configs handler, resolving each provider at
 * dispatch time.
 */
package com.instabug.library.featuresflags.configs

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.internal.servicelocator.Provider
import org.json.JSONObject

/**
 * A dispatcher for handling network responses related to Features flags.
 *
 */
internal class FeatureFlagsConfigsDispatcher(private val configurationHandlerProviders: List<Provider<FeatureFlagsConfigsHandler>>) :
    FeatureFlagsConfigsHandler {
    override fun applyFeaturesResponse(featuresResponse: JSONObject) {
        configurationHandlerProviders.forEach {
            // A provider that returns null is skipped, and each handler's failure is reported on
            // its own so later handlers still run.
            runCatching { it.invoked()?.applyFeaturesResponse(featuresResponse) }
                .onFailure { throwable ->
                    IBGDiagnostics.reportNonFatalAndLog(throwable, throwable.message.orEmpty(), "IBG-Core")
                }
        }
    }
}
