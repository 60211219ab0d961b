package com.instabug.early_crash

import android.content.Context
import com.instabug.commons.i
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.util.threading.PoolProvider

/**
 * Lifecycle handler that keeps an enabled flag in step with the configuration from the a_5
 * locator. When the flag is enabled it hands cached early crashes on and runs g(), and when it is
 * disabled it clears the cache. Every step is posted as a task under the same ordered IO key, and
 * enabled is written only inside those tasks. b(context) must run before NetworkActivated can do
 * anything, because enabled starts out false.
 */
internal class EarlyCrashManager : i {
    /**
     * Stays false until the task posted by b(context) or a configuration sync sets it.
     */
    private var enabled = false

    override fun a() {}

    override fun b() {}

    override fun c() {}

    override fun a(context: Context) {}

    override fun b(context: Context) {
        PoolProvider.postOrderedIOTask(
            "early-crashes-lifecycle-op-exec",
            Runnable {
                // Read the feature enablement from the configuration provider
                enabled = com.instabug.early_crash.di.a_2.a_5.d().c()
                handleCachedCrashes()
            },
        )
    }

    override fun a(sdkCoreEvent: IBGSdkCoreEvent) {
        if (sdkCoreEvent == IBGSdkCoreEvent.NetworkActivated) {
            PoolProvider.postOrderedIOTask(
                "early-crashes-lifecycle-op-exec",
                Runnable {
                    if (enabled) {
                        // Runs only if an earlier task set enabled to true. Otherwise the network
                        // event is ignored.
                        com.instabug.early_crash.di.a_2.a_5.g().invoke()
                    }
                },
            )
        } else if (sdkCoreEvent is IBGSdkCoreEvent.Features.Updated) {
            PoolProvider.postOrderedIOTask(
                "early-crashes-lifecycle-op-exec",
                Runnable {
                    syncEnabledState()
                },
            )
        } else if (sdkCoreEvent is IBGSdkCoreEvent.FeaturesFetched) {
            PoolProvider.postOrderedIOTask(
                "early-crashes-lifecycle-op-exec",
                Runnable {
                    val locator = com.instabug.early_crash.di.a_2.a_5
                    val handler = locator.c()
                    val response = sdkCoreEvent.response

                    // The fetched response is handed to the handler before the flag is recomputed,
                    // so syncEnabledState reads configuration that already reflects this response.
                    handler.a(response)

                    syncEnabledState()
                },
            )
        }
    }

    private fun syncEnabledState() {
        val locator = com.instabug.early_crash.di.a_2.a_5
        val isEnabled = locator.d().c()
        // Acts only on a change. A switch from false to true just sets the flag and sends nothing
        // until a later NetworkActivated event.
        if (isEnabled != enabled) {
            enabled = isEnabled
            // In case the feature has been disabled, clear the cache
            if (!isEnabled) {
                // The cache is cleared only on a change from enabled to disabled.
                locator.b().b(com.instabug.early_crash.threading.a_2.a_5.b())
            }
        }
    }

    // Sends the cached crashes when the feature is enabled, otherwise clears them
    private fun handleCachedCrashes() {
        if (enabled) {
            val locator = com.instabug.early_crash.di.a_2.a_5
            // Passes d().b() and the threading locator's b() to the cache, then runs g(), the same
            // step NetworkActivated triggers.
            locator.b().a(locator.d().b(), com.instabug.early_crash.threading.a_2.a_5.b())
            locator.g().invoke()
        } else {
            com.instabug.early_crash.di.a_2.a_5.b().b(com.instabug.early_crash.threading.a_2.a_5.b())
        }
    }
}
