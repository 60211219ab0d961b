/*
 * Turns web view callbacks into trace events keyed by a trace key and hands each one to the
 * TraceEventHandler. Page start and update events carry the sanitized URL. Many callbacks also try
 * to report whether the view is large, but only before the handler reports the trace as started
 * and only when the view has a nonzero size. The JavaScript-enabled flag is read on the main
 * executor during page events. It later gates injection of the vitals bridge when a page finishes
 * after the trace has ended.
 */
package com.instabug.apm.webview.webview_trace.handler

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.webview.vital.VitalsListener
import com.instabug.apm.webview.vital.WebVitalsBridge
import com.instabug.apm.webview.webview_trace.model.event.BooleanTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.CounterTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.DurationTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.FlagTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.NamedTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.TimestampTraceEvent
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.apm.webview.webview_trace.util.WebViewSizeResolver
import com.instabug.apm.webview.webview_trace.util.WebViewUrlSanitizer
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.factory.ParameterizedFactory
import java.util.concurrent.Executor

/**
 * Default implementation of [com.instabug.apm.webview.webview_trace.handler.WebViewEventListener].
 */
internal class WebViewEventListenerImpl(
    private val eventId: Long,
    private val repository: TraceEventHandler,
    private val sizeEventResolver: WebViewSizeResolver,
    private val javaScriptInterface: WebVitalsBridge,
    private val vitalsListenerFactory: ParameterizedFactory<VitalsListener, Long>,
    private val webViewExecutor: Executor,
    private val mainThreadExecutor: Executor,
    private val urlSanitizer: WebViewUrlSanitizer
) : WebViewEventListener {

    /**
     * Stays false until a page start or update task has run on the main executor, so
     * onPageFinished skips vitals injection before then.
     */
    var vitalsEnabled: Boolean = false

    override fun onPageStarted(
        key: Long,
        view: WebView,
        url: String?,
        favicon: Map<*, *>?,
        timeCapture: EventTimeMetricCapture
    ) {
        handlePageEvent(key, view, url, timeCapture)
    }

    override fun onPageUpdated(key: Long, view: WebView, url: String?, timeCapture: EventTimeMetricCapture) {
        handlePageEvent(key, view, url, timeCapture)
    }

    /**
     * Shared by onPageStarted and onPageUpdated, so both produce the same named event with the
     * sanitized URL; the favicon argument of onPageStarted is not used.
     */
    private fun handlePageEvent(key: Long, view: WebView, url: String?, timeCapture: EventTimeMetricCapture) {
        val sanitizedUrl = urlSanitizer(url)
        addEvent(key, NamedTraceEvent(eventId, sanitizedUrl, timeCapture))
        resolveWebViewSize(key, view)
        // The WebView settings are read through mainThreadExecutor, so the flag changes only when
        // that task runs, possibly after this method returns.
        mainThreadExecutor.execute { vitalsEnabled = view.settings.javaScriptEnabled }
    }

    /**
     * Only the capture time is recorded; the name and data payload are ignored.
     */
    override fun onDataReceived(key: Long, view: WebView, name: String?, data: ByteArray?, timeCapture: EventTimeMetricCapture) {
        addEvent(key, TimestampTraceEvent(eventId, timeCapture))
    }

    override fun onCounterEvent(key: Long, view: WebView, timeCapture: EventTimeMetricCapture) {
        addEvent(key, CounterTraceEvent(eventId, timeCapture))
    }

    override fun onDurationEvent(key: Long, view: WebView, timeCapture: EventTimeMetricCapture) {
        addEvent(key, DurationTraceEvent(eventId, timeCapture))
    }

    override fun onResourceRequested(key: Long, view: WebView?, request: WebResourceRequest?, timeCapture: EventTimeMetricCapture) {
        // The view is nullable here; when it is null the size check is skipped, but the event is
        // still added.
        view?.let { resolveWebViewSize(key, it) }
        addEvent(key, TraceEvent(4, timeCapture))
    }

    override fun onFlagEvent(key: Long, view: WebView?, request: WebResourceRequest?, isStart: Boolean, timeCapture: EventTimeMetricCapture) {
        // A missing request counts as no gesture.
        val event = FlagTraceEvent(request?.hasGesture() ?: false, isStart, timeCapture)
        addEvent(key, event)
    }

    override fun onFaviconReceived(key: Long, view: WebView?, url: String?, bitmap: Bitmap?, timeCapture: EventTimeMetricCapture) {
        view?.let { resolveWebViewSize(key, it) }
        addEvent(key, TraceEvent(6, timeCapture))
    }

    override fun onPageFinished(key: Long, view: WebView?, url: String?, timeCapture: EventTimeMetricCapture) {
        view?.let { resolveWebViewSize(key, it) }
        addEvent(key, TraceEvent(7, timeCapture))
        // The bridge is injected only when the view is non-null, the handler reports this key's
        // trace as ended, and JavaScript was enabled at the last page event. The listener is
        // created for this key before both bridge calls are posted to the main executor.
        view?.takeIf { repository.isEnded(key) && vitalsEnabled }?.let {
            val vitalsListener = vitalsListenerFactory.create(key)
            mainThreadExecutor.execute {
                javaScriptInterface.setVitalsListener(vitalsListener)
                javaScriptInterface.injectJsBridge(it)
            }
        }
    }

    override fun onReceivedError(key: Long, view: WebView?, request: WebResourceRequest?, error: WebResourceError?, timeCapture: EventTimeMetricCapture) {
        view?.let { resolveWebViewSize(key, it) }
        addEvent(key, TraceEvent(8, timeCapture))
    }

    override fun onReceivedResponse(key: Long, view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?, timeCapture: EventTimeMetricCapture) {
        view?.let { resolveWebViewSize(key, it) }
        addEvent(key, TraceEvent(9, timeCapture))
    }

    override fun onSessionEnd() {
        // endSession is posted to webViewExecutor rather than called inline.
        webViewExecutor.execute { javaScriptInterface.endSession() }
    }

    private fun resolveWebViewSize(key: Long, view: WebView) {
        try {
            // Once the handler reports the trace as started, no size is resolved: current becomes
            // null and the method returns early.
            val current = if (!repository.isStarted(key)) view else null
            // A view with a zero width or height yields no event; for example, 1080 by 0 returns
            // here.
            if (current == null || current.width == 0 || current.height == 0) return

            // isLargeSize can return null, in which case no event is added.
            sizeEventResolver.isLargeSize(current.width, current.height)?.let {
                addEvent(key, BooleanTraceEvent(it))
            }
        } catch (t: Throwable) {
            // Any failure, including while reading the view's size, is reported as non-fatal so
            // the callback does not throw.
            IBGDiagnostics.reportNonFatal(t, "Error while resolving WebViewSize")
        }
    }

    private fun addEvent(key: Long, event: TraceEvent) {
        repository.addEvent(key, event)
    }
}
