// Stands in for the Instabug SDK internal com.instabug.apm.webview.vital.VitalsListener
// (com.instabug.library:instabug-apm, not served): receives the web vitals a WebView reports.
package com.instabug.apm.webview.vital

interface VitalsListener {
    fun onLCP(value: Double)
    fun onFid(value: Double)
    fun onCls(value: Double)
}
