/*
 * Turns web vital callbacks into named value events for one trace and hands each one to the shared
 * event handler on the given executor, so the handler's additions run off the calling thread.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.apm.webview.vital.VitalsListener
import com.instabug.apm.webview.webview_trace.model.event.NamedValueTraceEvent
import java.util.concurrent.Executor

internal class VitalsEventListener(
    val traceId: Long,
    val repository: TraceEventHandler,
    val executor: Executor
) : VitalsListener {
    override fun onLCP(value: Double) {
        // The value is multiplied by 1000, so 2.5 becomes 2500.0; FID is scaled the same way,
        // while CLS is stored unscaled.
        val event = NamedValueTraceEvent(
            name = "lcp_mus",
            value = value * 1_000
        )
        executor.execute { repository.addEvent(traceId, event) }
    }

    override fun onFid(value: Double) {
        val event = NamedValueTraceEvent(
            name = "fid_mus",
            value = value * 1_000
        )
        executor.execute { repository.addEvent(traceId, event) }
    }

    override fun onCls(value: Double) {
        val event = NamedValueTraceEvent(
            name = "cls",
            value = value
        )
        executor.execute { repository.addEvent(traceId, event) }
    }

}
