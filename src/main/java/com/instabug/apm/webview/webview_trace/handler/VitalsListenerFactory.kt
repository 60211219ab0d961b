/*
 * Builds a vitals listener for a trace id; every listener shares this factory's event handler and
 * executor and differs only in its trace id, and create and createListener return the same kind of
 * result.
 */
package com.instabug.apm.webview.webview_trace.handler

import com.instabug.library.factory.ParameterizedFactory
import java.util.concurrent.Executor

internal class VitalsListenerFactory(
    val repository: TraceEventHandler,
    val executor: Executor
) : ParameterizedFactory<VitalsEventListener, Long> {

    override fun create(traceId: Long): VitalsEventListener {
        return createListener(traceId = traceId)
    }

    fun createListener(traceId: Long): VitalsEventListener =
        VitalsEventListener(
            traceId = traceId,
            repository = repository,
            executor = executor
        )
}
