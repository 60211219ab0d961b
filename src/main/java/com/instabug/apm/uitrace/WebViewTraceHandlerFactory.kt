/*
 * Creates a web view event listener for a trace id only when web view trace settings exist and are
 * enabled, then registers the listener with the trace manager.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import com.instabug.apm.webview.webview_trace.manager.WebViewTraceManager
import com.instabug.library.factory.ParameterizedFactory

internal class WebViewTraceHandlerFactory(
    private val webViewTraceListenerFactory: ParameterizedFactory<WebViewEventListener?, Long>,
    private val webViewConfigurationProvider: DependencyProvider<WebViewTraceSettings?>,
    private val webViewTraceManagerProvider: DependencyProvider<WebViewTraceManager?>,
) : ParameterizedFactory<WebViewEventListener?, Long> {
    override fun create(type: Long): WebViewEventListener? {
        // Missing settings, disabled settings or a null listener from the inner factory each make
        // the result null.
        return webViewConfigurationProvider()
            ?.takeIf(WebViewTraceSettings::getEnabled)
            ?.let { webViewTraceListenerFactory }
            ?.create(type)
            ?.let {
                // Registration is skipped when no manager is provided, but the listener is still
                // returned.
                webViewTraceManagerProvider()?.register(it)
                it
            }
    }
}
