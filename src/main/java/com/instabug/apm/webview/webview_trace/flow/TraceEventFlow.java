/*
 * Contract for a flow that takes trace events, exposes the current one and reports whether it is
 * active.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;

public interface TraceEventFlow {
    boolean addEvent(TraceEvent event);

    TraceEvent getCurrentEvent();

    boolean isActive();
}
