/*
 * Switches compose span tracking on and off. It registers or removes a compose event listener with
 * the global dispatcher, and it syncs or clears stored spans, all on the given executor. The
 * listener field is read and written only under the controller's lock, so register and unregister
 * calls from different executor threads never add two listeners.
 */
package com.instabug.apm.compose.compose_spans

import com.instabug.apm.compose.ComposeEventDispatcher
import com.instabug.apm.compose.ComposeEventListener
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpanConfig
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.APMLogger
import com.instabug.library.factory.Factory
import java.util.concurrent.Executor

internal class ComposeSpansController(
    private val apmConfigurations: ApmConfiguration,
    private val executor: Executor,
    private val listenerFactory: Factory<ComposeEventListener>,
    private val configurations: ComposeSpanConfig,
    private val handler: ComposeSpansHandler
) : ComposeSpansControl {
    private var listener: ComposeEventListener? = null

    override fun scheduleRegister() {
        executor.execute { registerListener() }
    }

    override fun scheduleSync() {
        executor.execute {
            if (configurations.enabled) {
                registerListener()
                // Sync runs only when the configuration reports no sync pending.
                if (!configurations.isSyncPending) {
                    handler.sync()
                }
            } else {
                // Disabling removes the listener and drops stored spans. Enabling again later
                // builds a fresh listener from the factory.
                synchronized(this) {
                    listener?.let {
                        ComposeEventDispatcher.removeListener(it)
                        listener = null
                    }
                }
                handler.clear()
            }
        }
    }

    private fun registerListener() {
        synchronized(this) {
            // The null check keeps a single listener registered when scheduleRegister and
            // scheduleSync both run.
            if (listener == null && configurations.enabled) {
                listener = listenerFactory.create()
                ComposeEventDispatcher.addListener(listener!!)
            }
        }
    }

    override fun setEnabled(isEnabled: Boolean) {
        // The checks run in order, and the first one that fails only logs an error and leaves the
        // enabled flag unchanged. Only when all of them pass is the flag written and a sync
        // scheduled, and that sync then registers or unregisters the listener.
        when {
            !apmConfigurations.isAnrTrackingEnabled -> APMLogger.e("setComposableSpansEnabled wasn’t called as the performance monitoring product (APM) seems to be disabled for your company on Acme. Please contact Acme’s support team from your dashboard for more information.")
            !apmConfigurations.isFragmentTracingEnabled -> APMLogger.e("setComposableSpansEnabled wasn't called as the performance monitoring product (APM) seems to be disabled from your side. Please make sure to enable it first by following the instructions at this link: https://docs.acme.example/reference/showing-and-manipulating-the-invocation#enable-or-disable-apm")
            !configurations.isAvailable() -> APMLogger.e("setComposableSpansEnabled wasn’t called as the feature seems to be disabled for your company on Acme. Please contact Acme’s support team from your dashboard for more information.")
            else -> {
                configurations.enabled = isEnabled
                scheduleSync()
            }
        }
    }
}
