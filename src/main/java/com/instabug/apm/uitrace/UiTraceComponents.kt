/*
 * Holds the per-trace pieces that UiTraceComponentsFactory builds together: a cache model, an
 * optional web view listener, a power callback and a frame-drops monitor.
 */
package com.instabug.apm.uitrace

import com.instabug.apm.cache.model.CacheModel
import com.instabug.apm.uitrace.uihangs.FrameDropsMonitor
import com.instabug.apm.util.powermanagement.PowerManagementCallback
import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener

internal class UiTraceComponents(
    val cacheModel: CacheModel,
    val webViewHandler: WebViewEventListener?,
    val powerManagementCallback: PowerManagementCallback,
    val uiHangsHandler: FrameDropsMonitor,
)
