// Stands in for the Instabug SDK internal com.instabug.apm.webview.webview_trace.model.event.WebViewTraceStartEvent
// (com.instabug.library:instabug-apm, not served): the trace events that may open a WebView trace, with the
// value they carry and whether they keep the trace active.
package com.instabug.apm.webview.webview_trace.model.event

interface WebViewTraceStartEvent {
    val value: Long
    val active: Boolean
}
