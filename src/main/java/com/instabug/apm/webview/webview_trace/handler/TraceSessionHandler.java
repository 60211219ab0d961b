/*
 * Contract for a trace session that is started, then ended with a cache model and a timestamp.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

public interface TraceSessionHandler {
    void start();

    void end(WebViewCacheModel webViewCacheModel, long timestamp);
}
