/*
 * Builds the components for one UI trace from a numeric id by creating a fresh CacheModel and
 * passing it, or its id, to each sub-factory.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.uitrace.uihangs.FrameDropsMonitor
import com.instabug.apm.util.powermanagement.PowerManagementCallback
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
import com.instabug.library.factory.Factory
import com.instabug.library.factory.ParameterizedFactory

internal class UiTraceComponentsFactory(
    private val webViewHandlerFactory: ParameterizedFactory<WebViewEventListener?, Long>?,
    private val powerManagementCallbackFactory: ParameterizedFactory<PowerManagementCallback, CacheModel>,
    private val uiHangsHandlerFactory: Factory<FrameDropsMonitor>,
) : ParameterizedFactory<UiTraceComponents, Long> {
    override fun create(type: Long): UiTraceComponents {
        // The id is set before the sub-factories run, so the web view factory receives it through
        // cacheModel.id, and the power callback wraps this same model instance and writes into it.
        val cacheModel = CacheModel().apply {
            id = type
        }
        // A null webViewHandlerFactory leaves webViewHandler null.
        return UiTraceComponents(
            cacheModel = cacheModel,
            webViewHandler = webViewHandlerFactory?.create(cacheModel.id),
            powerManagementCallback = powerManagementCallbackFactory.create(cacheModel),
            uiHangsHandler = uiHangsHandlerFactory.create()
        )
    }
}
