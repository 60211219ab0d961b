/*
 * Initializes the Amplitude analytics client and enables foreground tracking on an IO coroutine,
 * so init returns without waiting for it.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.amplitude.api.Amplitude
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AmplitudeInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        runBlocking {
            // Separate scope: initialisation runs in the background without blocking init
            CoroutineScope(Dispatchers.IO).launch {
                // initialize returns the client itself, so foreground tracking is enabled on that
                // same instance in one chain.
                Amplitude.getInstance().initialize(
                    application,
                    "YOUR_AMPLITUDE_API_KEY"
                ).enableForegroundTracking(application)
            }
        }
    }
}
