/*
 * Contract for controlling web view tracing: enable or disable it, clear it, and register or
 * unregister event listeners.
 */
package com.instabug.apm.webview.webview_trace.manager;

import com.instabug.apm.webview.webview_trace.handler.WebViewEventListener;

public interface WebViewTraceManager {
    void clear();

    void register(WebViewEventListener webViewEventListener);

    void setEnabled(boolean enabled);

    void unregister(WebViewEventListener webViewEventListener);
}
