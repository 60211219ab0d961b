package com.instabug.apm.webview.vital

import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.DeviceStateProvider

internal class WebVitalsBridge : VitalsListener {
    companion object {
        /**
         * Subscribes CLS, FID and LCP with reportAllChanges, so each value may arrive many times
         * as it changes. A missing function or a failed load is reported through onError rather
         * than thrown in the page. The IBGVitals name and the method names, including onLCP's
         * capitals, must match the JavascriptInterface methods exactly.
         */
        val injectionScript: String = """(function() {

  var script = document.createElement('script');
  // pinned to version 4.0.0 for stability 
  script.src = 'https://unpkg.com/web-vitals@4.0.0/dist/web-vitals.iife.js';

  script.onload = function() {
    // IMPORTANT: Check *again* after our script loads, in case it overwrote or failed.
    if (window.webVitals) { // Does the webVitals object exist?

      // Check specifically for each function before calling it
      if (typeof window.webVitals.onCLS === 'function') {
        window.webVitals.onCLS(function(vital) { IBGVitals.onCls(vital.value); }, { reportAllChanges: true });
      } else {
        IBGVitals.onError('IBGVitals: webVitals.onCLS is not a function after script load.');
      }

      if (typeof window.webVitals.onFID === 'function') {
        window.webVitals.onFID(function(vital) { IBGVitals.onFid(vital.value); }, { reportAllChanges: true });
      } else {
        IBGVitals.onError('IBGVitals: webVitals.onFID is not a function after script load.'); // Log the specific error
      }

      if (typeof window.webVitals.onLCP === 'function') {
        window.webVitals.onLCP(function(vital) { IBGVitals.onLCP(vital.value); }, { reportAllChanges: true });
      } else {
        IBGVitals.onError('IBGVitals: webVitals.onLCP is not a function after script load.');
      }

    } else {
      IBGVitals.onError('IBGVitals: window.webVitals object not found after script load.');
    }
  };

  script.onerror = function() {
     // Handle case where the script *itself* fails to load (network error, etc)
     IBGVitals.onError('IBGVitals: Failed to load web-vitals script from unpkg.');
     
  };

  document.head.appendChild(script);
})();
        """.trimIndent()
    }

    /**
     * Set by injectScript; values arriving while it is null are dropped. JavascriptInterface calls
     * arrive on a WebView background thread, not the main thread.
     */
    var listener: VitalsListener? = null

    /**
     * Attach the JavaScript interface to the given [WebView] to enable web vitals communication.
     * @return `true` if the interface was successfully attached, `false` otherwise.
     */
    fun attachInterface(webView: WebView): Boolean {
        // Must match the gate in injectScript, or the script would call an IBGVitals object that
        // was never added. The added object appears in JavaScript only after the page next loads.
        if (!webView.settings.javaScriptEnabled || DeviceStateProvider.getOSVersion() < Build.VERSION_CODES.O) {
            return false
        }
        // Add JavaScript Interface for communication
        webView.addJavascriptInterface(this, "IBGVitals")
        return true
    }

    /**
     * JavaScript interface for receiving vitals data from the WebView.
     * This method is called from JavaScript via the "IBGVitals" interface.
     * It forwards the received vitals (CLS, FID, LCP)
     * to the [VitalsListener] instance.
     * @param value The value of the received vitals data.
     */
    @JavascriptInterface
    override fun onCls(value: Double) {
        listener?.onCls(value)
    }

    /**
     * JavaScript interface for receiving error messages from the WebView.
     * This method is called from JavaScript via the "IBGVitals" interface.
     * It reports the received error message as a non-fatal.
     * @param message The error message received from the WebView.
     */
    @Suppress("unused")
    @JavascriptInterface
    fun onError(message: String) {
        // The same text is both the exception message and the log message.
        IBGDiagnostics.reportNonFatalAndLog(
            Exception(message),
            message,
            "IBG-APM"
        )
    }

    /**
     * JavaScript interface for receiving vitals data from the WebView.
     * This method is called from JavaScript via the "IBGVitals" interface.
     * It forwards the received vitals (CLS, FID, LCP)
     * to the [VitalsListener] instance.
     * @param value The value of the received vitals data.
     */
    @JavascriptInterface
    override fun onFid(value: Double) {
        listener?.onFid(value)
    }

    /**
     * JavaScript interface for receiving Largest Contentful Paint (LCP) data from the WebView.
     * This method is called from JavaScript via the "IBGVitals" interface.
     * It forwards the received LCP value to the [VitalsListener] instance.
     * @param value The LCP value received from the WebView.
     */
    @JavascriptInterface
    override fun onLCP(value: Double) {
        listener?.onLCP(value)
    }

    /**
     * Injects a JavaScript script into the WebView to load and initialize the web-vitals library.
     * This method should be called after the WebView has been created and before any web vitals data
     * is expected to be received.
     */
    fun injectScript(webView: WebView, listener: VitalsListener) {
        if (!webView.settings.javaScriptEnabled || DeviceStateProvider.getOSVersion() < Build.VERSION_CODES.O) {
            return
        }
        // Stored before the script runs so the earliest values reach it; the evaluation result is
        // ignored because values come back through the interface.
        this.listener = listener
        webView.evaluateJavascript(injectionScript, null)
    }
}
