/*
 * Tracks WebView dispatch targets that were registered while web view tracing was enabled, and
 * drops them all once tracing is disabled. Every public call is queued on the executor, so
 * registrations, removals and clearing run in the order they were submitted. The target set is
 * weakly keyed, so a target nothing else references can disappear from it without being
 * unregistered here.
 */
package com.instabug.apm.webview.webview_trace.manager

import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.webview.dispatch.WebViewDispatchTarget
import com.instabug.apm.webview.dispatch.WebViewDispatcher
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.handler.TraceSessionHandler
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

internal class WebViewTraceManager2(
    private val webViewTraceConfigurations: WebViewTraceSettings,
    private val apmConfigurations: ApmConfiguration,
    private val handler: DependencyProvider<TraceSessionHandler?>,
    private val logger: DependencyProvider<*>,
    private val executor: Executor
) : WebViewTraceManager {

    /**
     * This is a set view over a WeakHashMap, wrapped for synchronized access, and it holds the
     * targets weakly.
     */
    private val listeners: MutableSet<WebViewDispatchTarget> = run {
        val base = WeakHashMap<WebViewDispatchTarget, Boolean>()
        Collections.synchronizedSet(Collections.newSetFromMap(base))
    }

    /**
     * Does nothing while tracing is enabled. When it is disabled, it calls start on the session
     * handler if one is provided, then unregisters each tracked target from the dispatch registry
     * and empties the set.
     */
    private fun clearListenersIfDisabled() {
        if (!webViewTraceConfigurations.enabled) {
            handler.invoke()?.start()
            listeners.forEach(WebViewDispatcher.WebViewDispatchRegistry::unregister)
            listeners.clear()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        executor.execute {
            clearListenersIfDisabled()
        }
    }

    override fun register(listener: WebViewEventListener) {
        executor.execute {
            if (webViewTraceConfigurations.enabled) {
                WebViewDispatcher.WebViewDispatchRegistry.register(listener)
                listeners.add(listener)
            }
        }
    }

    override fun unregister(listener: WebViewEventListener) {
        executor.execute {
            WebViewDispatcher.WebViewDispatchRegistry.unregister(listener)
            listeners.remove(listener)
        }
    }

    override fun clear() {
        executor.execute(::clearListenersIfDisabled)
    }

}
