// Stands in for the Instabug SDK internal com.instabug.apm.webview.webview_trace.handler.WebViewEventListener
// (com.instabug.library:instabug-apm, not served): the WebView events a UI trace listens to.
package com.instabug.apm.webview.webview_trace.handler

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.instabug.apm.model.EventTimeMetricCapture

interface WebViewEventListener {
    fun onPageStarted(key: Long, view: WebView, url: String?, favicon: Map<*, *>?, timeCapture: EventTimeMetricCapture)
    fun onPageUpdated(key: Long, view: WebView, url: String?, timeCapture: EventTimeMetricCapture)
    fun onDataReceived(key: Long, view: WebView, name: String?, data: ByteArray?, timeCapture: EventTimeMetricCapture)
    fun onCounterEvent(key: Long, view: WebView, timeCapture: EventTimeMetricCapture)
    fun onDurationEvent(key: Long, view: WebView, timeCapture: EventTimeMetricCapture)
    fun onResourceRequested(key: Long, view: WebView?, request: WebResourceRequest?, timeCapture: EventTimeMetricCapture)
    fun onFlagEvent(key: Long, view: WebView?, request: WebResourceRequest?, isStart: Boolean, timeCapture: EventTimeMetricCapture)
    fun onFaviconReceived(key: Long, view: WebView?, url: String?, bitmap: Bitmap?, timeCapture: EventTimeMetricCapture)
    fun onPageFinished(key: Long, view: WebView?, url: String?, timeCapture: EventTimeMetricCapture)
    fun onReceivedError(key: Long, view: WebView?, request: WebResourceRequest?, error: WebResourceError?, timeCapture: EventTimeMetricCapture)
    fun onReceivedResponse(key: Long, view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?, timeCapture: EventTimeMetricCapture)
    fun onSessionEnd()
    fun onUiTraceUpdated() {}
}
