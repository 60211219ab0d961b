// Stands in for the Instabug SDK internal com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
// (com.instabug.library:instabug-apm, not served): the WebView events a UI trace listens to.
package com.instabug.apm.webview.webview_trace.handler

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.instabug.apm.model.EventTimeMetricCapture

interface WebViewEventListener {
    fun onPageStarted(key: Long, view: WebView, url: String?, favicon: Map<*, *>?, timeCapture: EventTimeMetricCapture)
    fun onPageFinished(key: Long, view: WebView?, url: String?, timeCapture: EventTimeMetricCapture)
    fun onReceivedError(key: Long, view: WebView?, request: WebResourceRequest?, error: WebResourceError?, timeCapture: EventTimeMetricCapture)
}
