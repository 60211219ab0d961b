package com.instabug.apm.webview.webview_trace.handler

import androidx.annotation.WorkerThread
import com.instabug.apm.di.DependencyProvider
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceSettings
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel
import com.instabug.apm.webview.webview_trace.model.event.TraceEvent
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceStartEvent
import com.instabug.library.map.Mapper

/**
 * Holds at most one TraceEntry per key in traces. Whenever the settings are disabled, every call
 * empties the map without reporting anything.
 */
internal class WebViewTraceRepositoryImpl(
    val configurations: WebViewTraceSettings,
    val handler: TraceSessionHandler,
    val modelWrapperProvider: DependencyProvider<TraceEntry?>,
    val mapper: Mapper<WebViewTraceModel, WebViewCacheModel?>,
    val traces: MutableMap<Long, TraceEntry>
) : TraceEventHandler {
    @WorkerThread
    override fun remove(traceId: Long) {
        val configsValid = configurations.enabled
        val instances = traces
        // Disabling drops every open trace unreported. Nothing reaches handler.end on this path.
        if (!configsValid) instances.clear()
        if (configsValid) {
            // Matches on the model's uiTraceId, not the map key. filter builds a new map, so
            // finishTrace can remove entries from instances while this loop runs.
            instances
                .filter { it.value.model?.uiTraceId == traceId }
                .keys
                .forEach { finishTrace(instances, it) }
        }
    }


    @WorkerThread
    override fun addEvent(traceId: Long, event: TraceEvent) {

        val configsValid = configurations.enabled
        val instances = traces
        if (!configsValid) instances.clear()
        // events derived from other events are dropped past a nesting depth of 5
        if (configsValid && event.depth < 5) {
            // if the new event is reportable, we need to finish the trace before updating it
            // a new trace model shall be in the meantime, if needed, by the time we process some event
            if (event.isReportable) {
                // Finishing first means a reportable start event finds no entry for this id, so it
                // can open a fresh one below.
                finishTrace(instances, traceId)
            }
            // Only a start event opens an entry, and only when none exists for this id. If the
            // provider returns null, the event is dropped.
            if (event is WebViewTraceStartEvent && event.shouldStart() && !(instances.contains(
                    traceId
                ))
            ) {
                modelWrapperProvider.invoke()?.let { instances[traceId] = it }
            }
            // update the current model
            val entry = instances[traceId]
            if (entry != null) {
                // applyEvent may return a derived event. It is fed back through addEvent, so it
                // can finish this entry before it is applied.
                val reportable = entry.applyEvent(event)
                if (reportable != null)
                    addEvent(traceId, reportable)
            }
        }
    }

    /**
     * An id with no entry counts as started.
     */
    override fun isStarted(traceId: Long): Boolean = this.traces[traceId]?.isStarted ?: true

    /**
     * An id with no entry counts as not ended.
     */
    override fun isEnded(traceId: Long): Boolean = this.traces[traceId]?.isEnded ?: false

    /**
     * finishes the current trace model if it's valid. A trace model is considered valid if it's complete
     * and is a fullscreen or a capturing flow.
     *
     *  It also removes the model regardless of its validity!
     */
    @WorkerThread
    private fun finishTrace(instances: MutableMap<Long, TraceEntry>, traceId: Long) {
        // A model that is incomplete, or is neither fullscreen nor allowed by capturing, is not
        // reported. The same happens when the mapper returns null.
        val traceModel = instances[traceId]?.model?.takeIf { it.isComplete() }
            ?.takeIf { configurations.isCapturingEnabled || it.isFullScreen == true }
            ?.let { model ->
                mapper.map(model)?.let { cacheModel ->
                    Pair(
                        first = cacheModel,
                        second = model.uiTraceId
                    )
                }
            }
        traceModel?.also { (trace, uiTraceId) ->
            handler.end(
                repository = trace,
                uiTraceId = uiTraceId
            )
        }
        instances.remove(traceId) // make way for the new trace model
        // if there's nothing valid, we have no problem, we just drop this trace and move on
    }

}
