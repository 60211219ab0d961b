package com.instabug.apm.uitrace.manager

/**
 * Manager responsible to add services needed for Feature.
 * responsible for managing capability(s) start.
 * Start respected service if needed.
 */
internal sealed interface UiTraceManager {

    /**
     * Lifecycle hook of UiTrace feature.
     */
    fun start()

    /** Lifecycle hook of UiTrace feature. Refreshes UiTraces based on the current feature state. */
    fun stop()
    /**
     * Saves a screen trace for the current activity, if any, on a background executor.
     */
    fun endAllUiTraces()
    /**
     * Runs synchronously, while start() runs the same work on the executor.
     */
    fun initialize()

    /** called from cross-platform screen events similar to native SDKs life cycle events.  */
    fun onUiTraceStart(name: String, startMicros: Long, endMicros: Long)

    /** called from cross-platform screen events similar to native SDKs life cycle events.  */
    fun onUiTraceEnd(name: String, startMicros: Long, endMicros: Long)
}
