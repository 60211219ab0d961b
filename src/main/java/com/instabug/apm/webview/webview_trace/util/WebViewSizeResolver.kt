/*
 * Classifies a WebView's width and height as large when the size DisplaySizeUtils computes from
 * the current display metrics exceeds configurations.samplingRate; any failure is reported as a
 * non-fatal and gives null.
 */
package com.instabug.apm.webview.webview_trace.util

import android.util.DisplayMetrics

import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.util.DisplaySizeUtils
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.library.diagnostics.IBGDiagnostics

class WebViewSizeResolver(
    private val screenDisplayMetricProvider: DependencyProvider<*>,
    private val configurations: WebViewTraceSettings
) {
    fun isLargeSize(width: Int, height: Int): Boolean? {
        try {
            // A provider result that is not DisplayMetrics throws here and also ends in null.
            val displayMetrics = screenDisplayMetricProvider() as DisplayMetrics
            val trackedWebSize = DisplaySizeUtils.calculateSize(width.toDouble(), height.toDouble(), displayMetrics)
            val trackedScreenSize = configurations.samplingRate

            // The comparison is strict, so a size equal to samplingRate is not large.
            return trackedWebSize > trackedScreenSize
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to resolve WebView size category")
            return null
        }
    }
}
