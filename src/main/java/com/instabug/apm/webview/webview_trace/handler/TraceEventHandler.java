/*
 * Contract keyed by timestamp: add an event with its end time, check started or ended state, and
 * remove.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.webview_trace.model.event.TraceEvent;

public interface TraceEventHandler {
    void addEvent(long endTime, TraceEvent endEventModel);

    boolean isEnded(long timestamp);

    boolean isStarted(long timestamp);

    void remove(long timestamp);
}
